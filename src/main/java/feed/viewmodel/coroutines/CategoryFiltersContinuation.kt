/*
 * Collects the view model's category filter flow, fetched with a true flag and the given
 * all-label, and passes each emitted resource to the callback.
 */
package feed.viewmodel.coroutines

import app.resource.Resource
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.presentation.viewmodel.FilterCategoriesViewModel
import kotlinx.coroutines.flow.collect

internal suspend fun FilterCategoriesViewModel.getCategoryFilters(
    allLabel: String,
    callback: (resource: Resource<CategoryFilters>) -> Unit
) {
    // Suspends until the flow completes, with emissions reaching the callback in order.
    filterCategories.fetchFilters(
        true, allLabel
    ).collect {
        callback.invoke(it)
    }
}
