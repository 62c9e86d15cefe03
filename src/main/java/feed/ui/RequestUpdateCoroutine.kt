/*
 * Empties the adapter's paging data, applies the new argument with the current category filters,
 * then reloads the feed, forced as requested.
 */
package feed.ui

import androidx.paging.PagingData
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment

internal suspend fun ListFeedFragment.requestUpdate(arg: FeedListArgument, forced: Boolean) {
    listAdapter.submitData(PagingData.empty())
    feedViewModel.applyArgument(arg, binding.filterView.categoryFilters)
    loadFeedData(forced)

}
