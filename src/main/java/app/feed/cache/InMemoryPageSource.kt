package app.feed.cache

import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.PageResponse
import kotlinx.coroutines.CoroutineScope

class InMemoryPageSource<PageType : PageResponse> : PageSource<PageType>() {

    /**
     * Keyed by request URI; a page must be stored under exactly that string to be found.
     */
    val pages = HashMap<String, PageType>()

    /** Set by ListFeedFragment from the argument's filterHistory before a reload. */
    var antiIdempotent = false

    /** Pages handed to a list to start from (FeedRepository.storeResponse); a reload's clear of [pages] keeps them. */
    val handedOver = HashMap<String, PageType>()

    override suspend fun load(request: Request, coroutineScope: CoroutineScope): PageType? {
        // Returns null for any URI never stored, and ignores the coroutine scope.
        return pages[request.uri] ?: handedOver[request.uri]
    }
}
