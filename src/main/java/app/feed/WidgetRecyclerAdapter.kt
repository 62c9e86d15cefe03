/*
 * Shows a fixed list of widget configs passed in at construction. It uses the same delegate and
 * the same WidgetHelper widget creation as the paging adapter. Its holders are declared as plain
 * RecyclerView ViewHolders, so each bind casts them back to BaseWidgetViewHolder.
 */
package app.feed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.helper.WidgetHelper
import feed.listener.WidgetListener
import feed.viewholder.BaseWidgetViewHolder

class WidgetRecyclerAdapter(
    context: Context,
    private val mItems: List<WidgetViewConfig>,
    viewHelper: WidgetListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The lookup indexes the list directly, so it never returns null and view types never fall
     * back to -1 in this adapter.
     */
    val delegate = WidgetAdapterDelegate(context, viewHelper) { position -> mItems[position] }

    override fun getItemCount(): Int = mItems.size

    override fun getItemViewType(position: Int): Int = delegate.getViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BaseWidgetViewHolder.
        val viewHolder = holder as BaseWidgetViewHolder
        delegate.bindWidget(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val baseWidget = WidgetHelper.create(viewType, delegate.context, delegate.viewHelper)
        return BaseWidgetViewHolder(baseWidget)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as BaseWidgetViewHolder
        delegate.bindWidgetWithPayloads(viewHolder, position, payloads)
    }
}
