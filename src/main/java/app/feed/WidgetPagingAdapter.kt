/*
 * Shows a paged list of widgets. The delegate reads configs through PagingDataAdapter.getItem to
 * choose view types and to bind, and each view type creates its widget through WidgetHelper. Both
 * full binds and payload updates go through the delegate.
 */
package app.feed

import android.content.Context
import android.view.ViewGroup
import feed.helper.WidgetHelper
import feed.listener.WidgetListener
import feed.viewholder.BaseWidgetViewHolder

class WidgetPagingAdapter(
    context: Context,
    viewHelper: WidgetListener?,
) : BaseWidgetPagingAdapter(WidgetDiffCallback()) {
    /**
     * getItem can return null for a placeholder, which gives view type -1, and reading an item
     * also lets paging load pages near that position.
     */
    val delegate = WidgetAdapterDelegate(context, viewHelper) { position -> getItem(position) }

    override fun getItemViewType(position: Int): Int = delegate.getViewType(position)

    override fun onBindViewHolder(holder: BaseWidgetViewHolder, position: Int) {
        delegate.bindWidget(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWidgetViewHolder {
        // viewType is the config's typeInt from getItemViewType, so widget creation uses the same
        // key as the view type.
        val baseWidget = WidgetHelper.create(viewType, delegate.context, delegate.viewHelper)
        return BaseWidgetViewHolder(baseWidget)
    }

    override fun onViewRecycled(holder: BaseWidgetViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(
        holder: BaseWidgetViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        delegate.bindWidgetWithPayloads(holder, position, payloads)
    }
}
