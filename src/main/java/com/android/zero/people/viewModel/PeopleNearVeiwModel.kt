/*
 * Builds a FeedUseCase pager once at construction: a ListOrientation feeds a PageWidgetMapper,
 * which feeds a FeedRepository. The repository and the use case are both given viewModelScope, so
 * work launched in it is cancelled when the view model is cleared.
 */
package com.android.zero.people.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.paging.FeedRepository
import app.feed.usecase.FeedUseCase
import app.feed.widget.PageWidgetMapper
import com.android.zero.feed.domain.data.ListOrientation

class PeopleNearVeiwModel : ViewModel() {

    val pager: FeedUseCase

    init {
        val orientation = ListOrientation()
        val mapper = PageWidgetMapper(orientation, null)
        val repo = FeedRepository(
            scope = viewModelScope,
            mapper = mapper
        )
        pager = FeedUseCase(viewModelScope, repo)
    }



}
