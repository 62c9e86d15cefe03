package com.android.zero.feed.presentation.viewmodel

import androidx.lifecycle.ViewModel
import app.feed.cache.CategoryFiltersCache
import app.feed.remote.PlayerController
import app.feed.usecase.CategoryFiltersUseCase

/**
 * Builds its own use case on each view model, sharing only the CategoryFiltersCache object.
 */
class FilterCategoriesViewModel : ViewModel() {
     val filterCategories = CategoryFiltersUseCase( PlayerController(), CategoryFiltersCache)
}
