package feed.list

/**
 * FeedCallbacks is used to handle callbacks for retry and refresh events in the feed.
 */
interface FeedCallbacks {
    /**
     * Called when a retry event occurs.
     */
    fun onRetry()

    /**
     * Called when a refresh event occurs.
     */
    fun onRefresh()
}
