/*
 * Passes every item of the feed's cached paging data through RemoveByKeyMapper for key. It then
 * hands the result to both the feed listener and the list view.
 */
package feed.listener

import androidx.paging.map
import app.feed.usecase.RemoveByKeyMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the item under [key] (e.g. the "page_loader_feed" placeholder) from the feed's cached
 * paging data and resubmits it, as FeedViewListener.reportPost does on success. Written from its
 * caller, LoadStateListener, which launches it when resumed.
 */
class RemovePostCoroutine(
    private val feedListener: FeedViewListener,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val modified = feedListener.feedViewDataListener.feedDataSource.pagingData?.map(RemoveByKeyMapper(key))
        // With no cached paging data there is nothing to change, so neither update runs.
        if (modified != null) {
            feedListener.updatePagingData(modified)
            feedListener.listView.submitFeed(modified)
        }
    }
}
