/*
 * Shows a horizontal strip of filters backed by FilterCategoriesViewModel. setup stores an outer
 * listener and asks the view model to fetch categories. Every result, whether from that fetch or
 * from a tap, passes through handleCategoryResult. On success it saves the new CategoryFilters and
 * diffs them into the FilterAdapter. Taps reach this view first as the adapter's FilterListener
 * and are then forwarded.
 */
package com.android.zero.feed.presentation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.R
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.data.models.FilterItem
import com.android.zero.feed.presentation.viewmodel.FilterCategoriesViewModel
import app.databinding.DualRecyclerBinding
import app.feed.FilterAdapter
import app.feed.FilterDiffCallback
import feed.listener.FilterListener
import app.resource.Resource
import app.resource.Resource.Status
import app.utils.showShortToast

class FilterCategoriesView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs),
    FilterListener {

    // The view is its own binding root, so the binding is rebuilt on each access.
    private val binding: DualRecyclerBinding
        get() = DualRecyclerBinding.bind(this)
    /**
     * NewInstanceFactory only constructs the class, so this view model belongs to this view
     * instance alone and no ViewModelStore retains it.
     */
    private val viewModel: FilterCategoriesViewModel =
        ViewModelProvider.NewInstanceFactory().create(FilterCategoriesViewModel::class.java)

    private var filterItemListener: FilterListener? = null
    /**
     * Null until the first successful result; it is passed back into select so each selection
     * builds on the latest filters.
     */
    var categoryFilters: CategoryFilters? = null

    init {
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
        val horizontalDivider: Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(
                context.resources.getDimensionPixelOffset(R.dimen.margin_8dp),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dividerItemDecoration.setDrawable(horizontalDivider)
        binding.secondaryRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.secondaryRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.secondaryRecyclerView.adapter = FilterAdapter(this)
    }

    /**
     * The selection result is applied before the outer listener is told, and the forward is
     * skipped while setup has not yet set a listener.
     */
    override fun onFilterSelected(filterItem: FilterItem, selected: Boolean) {
        viewModel.filterCategories.select(filterItem, categoryFilters)
            .handleCategoryResult()
        filterItemListener?.onFilterSelected(filter = filterItem, isSelected = selected)
    }

    fun Resource<CategoryFilters>.handleCategoryResult() {
        when (this.status) {
            Status.SUCCESS -> {
                this@FilterCategoriesView.categoryFilters = this.data
                (binding.secondaryRecyclerView.adapter as FilterAdapter).apply {
                    // The adapter cast holds because init installs a FilterAdapter. The callback
                    // captures the old items before items is replaced, and the computed diff then
                    // sends item-level change notifications.
                    val diffUtil = FilterDiffCallback(items, data?.data)
                    items = data?.data
                    DiffUtil.calculateDiff(diffUtil).dispatchUpdatesTo(this)
                }
            }
            Status.ERROR -> {
                context.showShortToast("Loading failed")
            }
            else -> {
            }
        }
    }

    fun setup(filterItemListener: FilterListener) {
        this.filterItemListener = filterItemListener
        viewModel.fetchFeeds(context.resources.getString(R.string.see_all)) {
            it.handleCategoryResult()
        }
    }
}
