/*
 * Maps each combined paging load state of the feed list onto ListFeedFragment's views, then, once
 * enough items are listed, schedules RemovePostCoroutine on the paging helper's scope.
 */
package feed.ui

import android.util.Log
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.utils.hide
import app.utils.show
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import feed.listener.RemovePostCoroutine

class LoadStateListener(
    private val owner: ListFeedFragment,
    private val recyclerView: RecyclerView
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        Log.d(
            "ListFeedFragment",
            "Loading states = ${loadState.refresh} eop = ${loadState.append.endOfPaginationReached}"
        )
        if (loadState.refresh == LoadState.Loading) {
            owner.binding.errorView.reset(null)
            // During a pull-to-refresh the swipe layout shows its own indicator, so the progress
            // bar appears only for other refreshes.
            if (!owner.binding.swipeRefreshLayout.isRefreshing) {
                owner.binding.progressBar.show()
            }
        } else {
            owner.binding.swipeRefreshLayout.isRefreshing = false
            owner.binding.progressBar.hide()
            owner.binding.feedRecycleView.show()
        }

        if (loadState.refresh is LoadState.Error) {
            owner.showNoNetworkError()
        }

        if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
            // The adapter must be set or !! throws; an empty, finished list returns early and
            // skips the removal step below.
            val x = recyclerView.adapter?.itemCount!!
            if (x < 1) {
                // No Data
                Log.d("ListFeedFragment", "No data received from backend")
                return
            }
        }
        // Runs on every load-state change: with 3 or more items it launches RemovePostCoroutine
        // for "page_loader_feed" again, while 2 items do nothing.
        if ((recyclerView.adapter?.itemCount!!) > 2) {
            Log.d(
                "ListFeedFragment",
                "Some data received from backend count = ${recyclerView.adapter?.itemCount}"
            )
            owner.pagingHelper.scope.launchWhenResumed(RemovePostCoroutine(owner.pagingHelper, "page_loader_feed"))
        }
    }
}
