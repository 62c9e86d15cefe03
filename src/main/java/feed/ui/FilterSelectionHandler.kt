/*
 * Handles a filter choice on the feed by building a distance-typed feed URL from the filter view's
 * current category filters, wrapping it in a FeedListArgument, and logging a channel_click event
 * with the chosen filter's name.
 */
package feed.ui

import androidx.lifecycle.lifecycleScope
import app.feed.url.FeedUrlBuilder
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.FilterItem
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import feed.listener.FilterListener
import kotlinx.coroutines.launch

class FilterSelectionHandler(private val owner: ListFeedFragment) : FilterListener {
    override fun onFilterSelected(filterItem: FilterItem, isProfileMode: Boolean) {
        val url = FeedUrlBuilder.buildFeedUrl(
            filters = owner.binding.filterView.categoryFilters,
            type = "distance"
        )
        val arg = FeedListArgument(
            request = Request(url),
            listOrientationType = 1
        )
        // The feed is reloaded only in profile mode, on the view's lifecycle scope, and forced,
        // since isProfileMode is true on this path.
        if (isProfileMode) {
            owner.viewLifecycleOwner.lifecycleScope.launch { owner.requestUpdate(arg, isProfileMode) }
        }
        owner.eventTracker.logAction("channel_click", filterItem.filterName)
    }
}
