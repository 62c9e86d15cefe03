package app.live.grid

import androidx.recyclerview.widget.RecyclerView

/**
 * The View Holder for a Live Grid Item
 * */
internal class LiveGridViewHolder(val item: LiveGridItemView2) : RecyclerView.ViewHolder(item)
