package feed.viewholder

import androidx.recyclerview.widget.RecyclerView
import feed.filter.FilterItemView

/** Holds one FilterItemView for FilterAdapter. */
class FilterViewHolder(val filterView: FilterItemView) : RecyclerView.ViewHolder(filterView)
