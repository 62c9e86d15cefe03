/*
 * Builds paged search results. A PageWidgetMapper feeds a FeedRepository, which in turn feeds a
 * FeedUseCase, and all three are tied to viewModelScope so their work ends with the ViewModel.
 * setInitialData can seed the repository with a preloaded list and return an argument that points
 * at that stored page. getSearchData then turns the query and request into a Flow of PagingData.
 */
package com.android.zero.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.FeedPageResponse
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.domain.data.ListOrientation
import com.android.zero.feed.domain.data.WidgetViewConfig
import kotlinx.coroutines.flow.Flow
import app.feed.widget.PageWidgetMapper
import app.feed.paging.FeedRepository
import app.feed.usecase.FeedUseCase
import app.feed.usecase.PagingUseCase

class SearchItemViewModel : ViewModel() {

    /**
     * The mapper below receives the object this property holds at construction, so assigning a new
     * ListOrientation here later does not reach it.
     */
    var listOrientation = ListOrientation()
    private val searchFeedPageViewResponseParser =
        PageWidgetMapper(listOrientation)
    private val searchFeedDataRepository =
        FeedRepository(viewModelScope, searchFeedPageViewResponseParser)
    private val searchFeedUseCase =
        FeedUseCase(
            viewModelScope,
            searchFeedDataRepository
        )

    /**
     * Throws a NullPointerException when argument.request is null. The dedup reset only happens
     * when the repository's mapper is a PageWidgetMapper.
     */
    fun getSearchData(query: String?, argument: FeedListArgument): Flow<PagingData<WidgetViewConfig>> {
        // A fresh search starts without the ids remembered from earlier pages
        val pageMapper = searchFeedUseCase.repository.pageMapper
        if (pageMapper is PageWidgetMapper) {
            pageMapper.deduplicate = true
            pageMapper.seenIds.clear()
        }
        return getSearchData(
            searchFeedUseCase,
            query,
            argument.request!!
        )
    }

    /**
     * With no initial list the argument comes back unchanged. Otherwise the list is stored as a
     * page, and the returned argument carries only a request for that page, the orientation type
     * and scrollToComments.
     */
    fun setInitialData(argument: FeedListArgument): FeedListArgument {
        if (!argument.initialList.isNullOrEmpty()) {
            val response =
                FeedPageResponse(argument.initialList, argument.request?.uri)
            val page = searchFeedDataRepository.storeResponse(response)
            return FeedListArgument(
                request = Request(page),
                listOrientationType = argument.listOrientationType,
                scrollToComments = argument.scrollToComments
            )
        }

        return argument
    }

    private fun getSearchData(getSearchUseCase: PagingUseCase,
        query : String?,
        request: Request
    ): Flow<PagingData<WidgetViewConfig>> {
        return getSearchUseCase.createPagingFlow(query, request)
    }
}
