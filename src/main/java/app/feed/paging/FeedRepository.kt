/*
 * Sets up paged loading of feed pages with a remote feed source and an in-memory store. A page
 * already held by a caller can be stored under a generated key, and that key is then used as the
 * request uri to load it from the store.
 */
package app.feed.paging

import app.feed.cache.InMemoryPageSource
import app.feed.remote.FeedPageRemoteSource
import app.feed.widget.PageMapper
import com.android.zero.feed.data.models.FeedPageResponse
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Feed pages: fetched from the feed service, or read from pages stored here first (an initial
 * list handed to a screen is stored under a fresh key that then serves as the request uri).
 */
class FeedRepository(scope: CoroutineScope, mapper: PageMapper) : PagingDependencies(scope, mapper) {
    override val dataSource = FeedPageRemoteSource()
    /**
     * Each repository owns its own store, so a key from one instance does not find a page in
     * another.
     */
    override val localStore = InMemoryPageSource<FeedPageResponse>()

    /** Stores the page and returns the key under which it is loaded. */
    fun storeResponse(response: FeedPageResponse): String {
        // A random UUID, 36 characters in string form, so each stored page gets its own key
        // without any counter or shared state.
        val key = UUID.randomUUID().toString()
        // Storing under the key before returning means a later load with that key finds the page.
        localStore.handedOver[key] = response
        return key
    }

    /**
     * Every call stores the response again under a new key, so converting the same response twice
     * leaves two entries.
     */
    fun toRequestUri(response: FeedPageResponse): String = storeResponse(response)
}
