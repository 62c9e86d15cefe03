/*
 * Binds each FilterItem to a FilterItemView that is built in code. Each row shows the filter name,
 * loads an icon from its URL when one exists, shows a selection marker, and gets a click listener
 * that hands the item to the supplied FilterListener. A null list counts as empty.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.setClickListener
import com.android.zero.feed.data.models.FilterItem
import feed.filter.FilterClickListener
import feed.filter.FilterItemView
import feed.helper.WidgetHelper.loadImage
import feed.listener.FilterListener
import feed.viewholder.FilterViewHolder

/**RecyclerView adapter to display the selectable filter items */
class FilterAdapter(private val filterItemListener: FilterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers replace this list as a whole, and nothing here calls notify, so the caller must do
     * so after setting it.
     */
    var items: List<FilterItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val filterView = FilterItemView(context)
        return FilterViewHolder(filterView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterViewHolder
        val item = items?.get(position)
        viewHolder.filterView.run {
            item?.let {
                binding.filterText.text = item.filterName
                item.icon?.let {
                    if (it.iconUrl != null) {
                        // The image is loaded only when both the icon and its URL are present.
                        binding.filterIcon.loadImage(it.iconUrl)
                    }
                }
                // GONE rather than INVISIBLE, so unselected rows reserve no space for the marker.
                binding.selectedTab.visibility = if (item.selected) View.VISIBLE else View.GONE
                // Each bind creates a new listener that holds the current item, so a click on a
                // recycled view reports the item it now shows, not one from an earlier bind.
                setClickListener(FilterClickListener(filterItemListener, item))
            }
        }
    }

    override fun getItemCount() = items?.size ?: 0
}
