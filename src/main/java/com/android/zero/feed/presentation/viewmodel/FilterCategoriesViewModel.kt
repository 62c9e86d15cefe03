/*
 * Loads category filters through a use case that combines a remote player controller with the
 * shared filters cache, and passes every emitted resource state to a caller-supplied callback.
 */
package com.android.zero.feed.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.cache.CategoryFiltersCache
import app.feed.remote.PlayerController
import app.feed.usecase.CategoryFiltersUseCase
import app.resource.Resource
import com.android.zero.feed.data.models.CategoryFilters
import kotlinx.coroutines.launch

class FilterCategoriesViewModel : ViewModel() {
     val filterCategories = CategoryFiltersUseCase( PlayerController(), CategoryFiltersCache)

    /** Loads the filters with a leading "All" item named [allLabel], passing each emission on. */
    fun fetchFeeds(allLabel: String, callback: (Resource<CategoryFilters>) -> Unit) {
        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            filterCategories.fetchFilters(true, allLabel).collect { callback(it) }
        }
    }
}
