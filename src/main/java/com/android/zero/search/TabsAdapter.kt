/*
 * Renders tabs as rounded chips in a RecyclerView and keeps the selection state inside the Tab
 * objects themselves. A click reports the tab to OnCategoryClicked, then marks only the clicked
 * tab as selected and rebinds every row so the highlight moves.
 */
package com.android.zero.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.R
import app.databinding.CategoryBindingBase
import app.base.BaseFragment
import app.utils.createBackground
import app.utils.pxToDp

class TabsAdapter(
    val list: ArrayList<Tab>,
    val parent: BaseFragment,
    val tabClickListener: OnCategoryClicked
) : RecyclerView.Adapter<TabsAdapter.TabsHolder>() {
    // A single tab is not shown as a tab strip
    override fun getItemCount() = if (list.size == 1) 0 else list.size

    override fun onBindViewHolder(holder: TabsHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabsHolder {
        val catBinding: CategoryBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.rounded_tab_layout, parent, false
        )
        return TabsHolder(catBinding)
    }

    inner class TabsHolder(val binding: CategoryBindingBase) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Selected tabs get a filled sky_blue background with white text. Other tabs get an
         * outlined background with a grey_9595 stroke and text_color text.
         */
        fun bind(data: Tab, position: Int) {
            binding.categoryText.text = data.name
            if (data.isSelected){
                binding.categoryText.setBackground(createBackground(color = R.color.sky_blue, radius = pxToDp(
                    100f), strokeWidth = 0, strokeColorRes = 0, context = binding.categoryText.context))
                binding.categoryText.setTextColor(parent.resources.getColor(R.color.white))
            }
            else{
                binding.categoryText.setBackground(createBackground(color = 0, radius = pxToDp(
                    100f),strokeWidth = pxToDp(6f), strokeColorRes = R.color.grey_9595, context = binding.categoryText.context))
                binding.categoryText.setTextColor(parent.resources.getColor(R.color.text_color))

            }
            binding.rootLayout.setOnClickListener{
                // The listener runs before the flags change, so it sees the clicked tab's
                // isSelected as it was before this click.
                tabClickListener.OnClicked(data)
                list.forEach {
                    it.isSelected=false
                }
                // adapterPosition gives the row's position at click time rather than the one
                // captured when the row was bound.
                list[adapterPosition].isSelected=true
                notifyDataSetChanged()
            }
        }
    }

    interface OnCategoryClicked {
        fun OnClicked(type: Tab)
    }
}
