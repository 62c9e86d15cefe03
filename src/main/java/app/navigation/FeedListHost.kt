/*
 * Declares how a host shows a feed list, or loads one while optionally clearing its stack.
 */
package app.navigation

import com.android.zero.feed.domain.data.FeedListArgument

/**
 * Host that shows feed lists
 */
interface FeedListHost {
    fun showFeed(feedListArgument: FeedListArgument)
    fun loadFeed(feedListArgument: FeedListArgument, clearStack: Boolean = true)
}
