package app.navigation

import com.android.zero.common.base.data.Request

/**
 * Actions that open feeds and posts
 */
interface FeedActions {
    fun openFeed(request: Request)
    /**
     * Opens one post by its id.
     */
    fun openPost(postId: String, isFromFeedList: Boolean = true)
}
