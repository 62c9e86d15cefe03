/*
 * Watches the user list's RecyclerView and acts each time its scroll state changes, reading and
 * writing state held on the fragment. Once the last visible row is within three of the end, it
 * asks the fragment's search handler to run the selected tab's query. It then records that query
 * so that more scrolling does not send the same text again. When the selected tab has no query, it
 * puts that tab's count minus the guest-user list size into the subtitle strip, or hides the
 * strip.
 */
package feed.ui

import feed.ui.JsonUtils as UserListFragment
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.show
import com.android.zero.R

class UserListScrollListener(val fragment: UserListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Log.d(
            "TAG", "onScrollStateChanged: " + (fragment.binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                .toString() + " to  " +
                    fragment.binding.recyclerView.layoutManager?.itemCount.toString()
        )
        // Near the end of the list: load more results for the selected tab's query
        if (((fragment.binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= (fragment.binding.recyclerView.layoutManager?.itemCount?.minus(
                3
            ) ?: 0))
        ) {
            // The bound is itemCount minus 3. With 20 items it passes once the last visible
            // position reaches 17. Only tabs 0 and 1 are handled; any other tab loads nothing.
            when (fragment.binding.tabLayout.selectedTabPosition) {
                0 -> {
                    // The last sent query is compared ignoring case. So scrolling to the end again
                    // with the same text, even in other casing, sends no new search. An empty
                    // query never sends one.
                    if (fragment.firstTabQuery.isNotEmpty() && !fragment.lastFirstQuery.equals(
                            fragment.firstTabQuery,
                            ignoreCase = true
                        )
                    ) {
                        fragment.searchHandler.searchFirstTab(fragment.firstTabQuery)
                        // The query is recorded only after the search call, and only in this
                        // branch, so a skipped search leaves the old value in place.
                        fragment.lastFirstQuery = fragment.firstTabQuery
                    }
                }

                1 -> {
                    // This follows the same rule as tab 0 but uses its own last-query field, so
                    // each tab remembers its sent query separately.
                    if (fragment.secondTabQuery.isNotEmpty() && !fragment.lastSecondQuery.equals(
                            fragment.secondTabQuery,
                            ignoreCase = true
                        )
                    ) {
                        fragment.searchHandler.searchSecondTab(fragment.secondTabQuery)
                        fragment.lastSecondQuery = fragment.secondTabQuery
                    }
                }
            }
        }

        // Without a query, show how many of the tab's users are guests, or hide the strip
        if (fragment.firstTabQuery.isEmpty() && fragment.binding.tabLayout.selectedTabPosition == 0) {
            // Example: firstTabCount 10 and 4 guest users give "6" in the from_guest_users text. A
            // difference of 0 or less, or showGuestUserStrip being false, hides the strip.
            if ((fragment.userListArguments.firstTabCount - fragment.guestUsers.size) > 0
                && fragment.userListArguments.showGuestUserStrip
            ) {
                fragment.binding.subtitleText.show()
                fragment.binding.subtitleText.text =
                    String.format(
                        fragment.getString(R.string.from_guest_users),
                        fragment.userListArguments.firstTabCount - fragment.guestUsers.size
                    )
            } else
                fragment.binding.subtitleText.visibility = View.GONE
        } else if (fragment.secondTabQuery.isEmpty() && fragment.binding.tabLayout.selectedTabPosition == 1) {
            // This subtracts the same guestUsers list that tab 0 uses, here from secondTabCount.
            if ((fragment.userListArguments.secondTabCount - fragment.guestUsers.size) > 0
                && fragment.userListArguments.showGuestUserStrip
            ) {
                fragment.binding.subtitleText.show()
                fragment.binding.subtitleText.text =
                    String.format(
                        fragment.getString(R.string.from_guest_users),
                        fragment.userListArguments.secondTabCount - fragment.guestUsers.size
                    )
            } else
                fragment.binding.subtitleText.visibility = View.GONE
        }

    }

    /**
     * This adds nothing to the base class; all loading happens on state changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
