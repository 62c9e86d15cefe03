/*
 * Wires the feed list screen's loaders, use cases and reaction controller around one shared list
 * orientation and comment store, all running in viewModelScope. applyArgument turns an incoming
 * list argument, or none, into the argument the screen loads. It also copies that argument's
 * orientation type into the shared object that the mappers and controller read. Map-based
 * arguments depend on responses that feedPages must already hold.
 */
package com.android.zero.feed.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.cache.CategoryFiltersCache
import app.feed.paging.CommentRepository
import app.feed.paging.FeedRepository
import app.feed.reaction.ReactionController
import app.feed.remote.PlayerController
import app.feed.remote.ReactionRepository
import app.feed.url.FeedUrlBuilder
import app.feed.usecase.CategoryFiltersUseCase
import app.feed.usecase.CommentUseCase
import app.feed.usecase.FeedUseCase
import app.feed.usecase.MapUseCase
import app.feed.usecase.ReactionUseCase
import app.feed.widget.PageWidgetMapper
import app.util.sentinel.Sentinels
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.data.models.FeedPageResponse
import com.android.zero.feed.domain.data.CommentStore
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.domain.data.ListOrientation
import feed.listener.CameraChangeChannel

class ListFeedViewModel : ViewModel() {

    /**
     * Both mappers and the controllers below capture this instance when they are built, so later
     * changes must mutate it rather than replace it.
     */
    var listOrientation = ListOrientation()
    var commentStore = CommentStore()

    private val feedMapper = PageWidgetMapper(listOrientation, commentStore)
    val feedLoader = FeedRepository(viewModelScope, feedMapper)
    // The comment list is a list of its own, so its mapper keeps its own seen ids (the post copy
    // that heads it is already seen by the feed's mapper).
    val mapFeedLoader =
        CommentRepository(viewModelScope, PageWidgetMapper(listOrientation, commentStore), listOrientation)
    val initialFeedLoader =
        FeedUseCase(viewModelScope, feedLoader)
    val reactionLoader =
        CommentUseCase(viewModelScope, mapFeedLoader, commentStore, listOrientation)
    val feedPages = MapUseCase(Sentinels, viewModelScope)
    private val reactionController = ReactionUseCase(viewModelScope, ReactionRepository())

    val categoryFilters = CategoryFiltersUseCase(PlayerController(), CategoryFiltersCache)
    val mapDataLoader = CameraChangeChannel(viewModelScope)
    val feedController = ReactionController(
        initialFeedLoader,
        reactionLoader,
        reactionController,
        feedPages,
        listOrientation,
        mapDataLoader
    )

    var listArgument: FeedListArgument? = null

    /**
     * Chooses the argument in this order: a missing one, map data, a non-empty initial list, then
     * the argument as given.
     */
    fun applyArgument(listArgument: FeedListArgument?, filters: CategoryFilters?) {
        val scrollToPostId = listArgument?.scrollToPost
        val validArgument = when {
            // With no argument, loads a distance-type feed for the given filters in orientation
            // type 1.
            listArgument == null -> FeedListArgument(
                request = Request(FeedUrlBuilder.buildFeedUrl(filters = filters, type = "distance")),
                listOrientationType = 1,
            )
            listArgument.useMapData -> {
                // bottomData picks feedPages.bottomResponse, otherwise clusterResponse; the chosen
                // one must be non-null, since data!! throws otherwise.
                val data = if (listArgument.bottomData) {
                    feedPages.bottomResponse
                } else {
                    feedPages.clusterResponse
                }
                // The scroll index is the position of the post whose id equals scrollToPost; with
                // ids a, b, c and scrollToPost b it is 1.
                FeedListArgument(
                    request = Request(feedLoader.toRequestUri(data!!)),
                    listOrientationType = listArgument.listOrientationType,
                    scrollToPostIndex = data?.data
                        ?.indexOf(data?.data
                            ?.firstOrNull { it.id == scrollToPostId }) ?: 0,
                )
            }
            // The initial list is wrapped with the original request's uri into a page response,
            // which feedLoader turns into a request uri; scrollToComments is kept.
            !listArgument.initialList.isNullOrEmpty() -> FeedListArgument(
                request = Request(
                    feedLoader.toRequestUri(
                        FeedPageResponse(listArgument.initialList, listArgument.request?.uri)
                    )
                ),
                listOrientationType = listArgument.listOrientationType,
                scrollToComments = listArgument.scrollToComments,
            )
            else -> listArgument
        }
        // Mutates the shared instance so every component built with it sees the chosen type.
        listOrientation.listOrientationType = validArgument.listOrientationType
        this.listArgument = validArgument
    }

}
