/*
 * Turns the picker's items into plain TextViews, one per item, styled by the single ListType given
 * for the whole adapter. The view type is that type's ordinal, so onCreateViewHolder picks a grid
 * or list holder from it. onBindViewHolder sets the label and routes the tap through the holder's
 * companion, which in both cases calls onItemClick with the bound item.
 */
package com.android.zero.media.picker

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The picker's rows (list) or cells (grid), each a text; a tap hands its [ItemModel] to
 * [onItemClick].
 */
class ItemAdapter(
    private val items: List<ItemModel>,
    private val listType: PickerDialog.ListType,
    val onItemClick: (ItemModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Every position returns the same type, so grid and list holders are never mixed in one list.
     */
    override fun getItemViewType(position: Int): Int = listType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // 16dp converted to pixels: at density 2.0 this is 32 px on each side.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.textSize = 16f
        // Grid cells only centre their text and get no layout params of their own. List rows are
        // given full width and wrapped height.
        return if (viewType == PickerDialog.ListType.TYPE_GRID.ordinal) {
            text.gravity = Gravity.CENTER
            GridViewHolder(text)
        } else {
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ListViewHolder(text)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item.label
        // The listener is set again on every bind, replacing the old one, so a recycled view
        // reports the item it now shows.
        holder.itemView.setOnClickListener { view ->
            if (holder is GridViewHolder) GridViewHolder.onItemClick(this, item, view)
            else ListViewHolder.handleClick(this, item, view)
        }
    }

    class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmStatic
            fun onItemClick(adapter: ItemAdapter, item: ItemModel, view: View) = adapter.onItemClick(item)
        }
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmStatic
            fun handleClick(adapter: ItemAdapter, item: ItemModel, view: View) = adapter.onItemClick(item)
        }
    }
}
