/*
 * Supplies the home screen's ViewPager2 with its pages, in the order of itemIds. getItemCount
 * follows the size of itemIds. createFragment looks up the menu id at a position and builds the
 * page for it. Each page it builds is stored in fragments, so other code can reach a page by its
 * menu id.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.url.FeedUrlBuilder
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.profile.ProfileFragment

/**
 * HomeActivity's pages, one per bottom-navigation item: the feed list, then the user's profile.
 * [itemIds] follow page order (the navigation maps positions to menu ids through it), [titles] name
 * each page for screen tracking, and [fragments] keeps each created page under its menu id.
 * [deepLink] is the query of a home link the activity was opened with, if any.
 */
class HomePagerAdapter(activity: FragmentActivity, val deepLink: String?) : FragmentStateAdapter(activity) {

    /**
     * Position 0 is the feed and position 1 the profile; reordering this list reorders both the
     * pages and the tab mapping.
     */
    val itemIds: List<Int> = listOf(R.id.navigation_list, R.id.navigation_profile)

    val titles: List<String> = listOf("feed", "profile")

    val fragments: MutableMap<Int, Fragment> = HashMap()

    override fun getItemCount(): Int = itemIds.size

    override fun createFragment(position: Int): Fragment {
        // Every id other than navigation_profile takes the feed branch, so an id added to itemIds
        // without its own branch would show another feed.
        val fragment = when (itemIds[position]) {
            R.id.navigation_profile -> ProfileFragment.newInstance(null)
            // The feed page starts on the nearest posts, the request ListFeedFragment rebuilds on a
            // location change; the tab bar stands in for a title bar.
            else -> ListFeedFragment.newInstance(
                FeedListArgument(
                    Request(FeedUrlBuilder.buildFeedUrl(type = "distance")),
                    isForFeed = true,
                    showHeader = false,
                )
            )
        }
        // Keyed by menu id rather than position, so a page that FragmentStateAdapter creates again
        // replaces the earlier entry, and the map holds at most one fragment per page.
        fragments[itemIds[position]] = fragment
        return fragment
    }
}
