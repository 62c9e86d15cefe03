/*
 * Builds one FeedUseCase for the lifetime of this view model, passing ListOrientation through
 * PageWidgetMapper into a FeedRepository. The repository and the use case share viewModelScope, so
 * their coroutines end when the view model is cleared.
 */
package com.android.zero.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.zero.feed.domain.data.ListOrientation
import app.feed.widget.PageWidgetMapper
import app.feed.paging.FeedRepository
import app.feed.usecase.FeedUseCase

class NotificationsViewModel : ViewModel()  {
    val feedUseCase: FeedUseCase = run {
        val listOrientation = ListOrientation()
        val orientationHandler = PageWidgetMapper(listOrientation)
        val repository = FeedRepository(viewModelScope, orientationHandler)
        FeedUseCase(
                viewModelScope = viewModelScope,
                repository = repository,
        )
    }
}
