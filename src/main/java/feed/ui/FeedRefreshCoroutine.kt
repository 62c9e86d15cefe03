/*
 * Refreshes the feed through loadFeedData, always passing true as its argument.
 */
package feed.ui

import com.android.zero.feed.presentation.fragment.ListFeedFragment

internal fun ListFeedFragment.feedRefresh() {
    loadFeedData(true)
}
