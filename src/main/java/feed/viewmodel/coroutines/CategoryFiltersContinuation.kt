package feed.viewmodel.coroutines

import app.resource.Resource
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.presentation.viewmodel.FilterCategoriesViewModel
import kotlinx.coroutines.flow.collect

/**
 * Forwards every resource the filters flow emits for the category to the callback, suspending
 * until that flow completes.
 */
internal suspend fun FilterCategoriesViewModel.getCategoryFilters(
    categoryId: String,
    callback: (resource: Resource<CategoryFilters>) -> Unit
) {
    filterCategories.fetchFiltersContinuation(
        categoryId = categoryId
    ).collect {
        callback.invoke(it)
    }
}
