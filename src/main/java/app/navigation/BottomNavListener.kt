/*
 * Handles taps on the bottom navigation. The create item opens the post screen for logged-in users
 * and the login screen for everyone else. Every other item switches the pager of the shared
 * NavigationController to its tab. Before switching, it pushes the current page and selected item
 * onto the controller's history stack, which navigateBack reads later. Tapping the feed tab that
 * is already shown either reloads it or scrolls it back to the top.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import v4.AppContextHolder
import app.utils.LoginNavigator
import app.pager.HomePagerAdapter
import callstate.CallStateHolder
import app.utils.AnalyticsFacade
import app.utils.SlideDirection
import app.utils.addFragment
import com.android.zero.R
import com.android.zero.creation.ui.PostFragmentV2
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.ui.notifications.NotificationsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.math.max

class BottomNavListener (
    private val activity: Activity,
    private val bottomNav: BottomNavigationView,
    private val navigator: NavigationController,
    private val navBarView: BottomNavigationView
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_create -> {
                // Login state is read from shared preferences, and a missing flag counts as logged
                // out.
                val sharedPreferences = activity.getSharedPreferences(
                    "USER_PREF",
                    Context.MODE_PRIVATE
                )

                val isLoggedIn = sharedPreferences.getBoolean(
                    "PREF_IS_USER_LOGIN",
                    false
                )

                if (isLoggedIn) {
                    val postFragment =
                        PostFragmentV2.newInstance(
                            null
                        )
                    // Add post .. with bottom up
                    val currentActivity =
                        AppContextHolder.activityContext as BaseActivity
                    // Adds the post screen over the whole content area of the current activity,
                    // which must be a BaseActivity. It goes on the back stack, so back closes it.
                    currentActivity.supportFragmentManager.addFragment(
                        postFragment,
                        android.R.id.content,
                        addToBackStack = true,
                        shouldAnimate = false,
                        slideDirection = SlideDirection.BOTTOM_TO_TOP
                    )
                } else {
                    bottomNav.context?.let { it1 ->
                        LoginNavigator.startLoginActivity(
                            it1,
                            activity,
                            null
                        )
                    }
                }
                // Returning false keeps the create item unselected, so the tab that was already
                // checked stays highlighted.
                return false
            }
            else -> {
                val adapter = navigator.pager.adapter as HomePagerAdapter
                // An item id that is missing from the adapter gives indexOf -1, which max turns
                // into tab 0.
                val id = max(0, adapter.itemIds.indexOf(item.itemId))
                AnalyticsFacade.instance.track(adapter.titles[id])
                val index = max(0, adapter.itemIds.indexOf(item.itemId))
                // Records the page and selected item as they were before the switch, for
                // NavigationController.navigateBack.
                navigator.history.push(Pair(navigator.pager.currentItem, navBarView.selectedItemId))
                // This must be compared before setCurrentItem runs, or it would always be true.
                val sameTabClicked = (navigator.pager.currentItem == index)
                navigator.pager.setCurrentItem(index, false) // false = no smooth scroll
                // Fragments are looked up by menu item id, not by page index. A missing entry
                // yields null and skips both refresh branches.
                val fragment: Fragment? = adapter.fragments[item.itemId]

                // Same tab tapped again: refresh when at the top, otherwise scroll to the top
                if (sameTabClicked && fragment is ListFeedFragment) {
                    val layoutManager = fragment.binding.feedList.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        // At the top of the list, a tap reloads unless refreshPending is set. In
                        // that case the tap only clears the flag.
                        if (!fragment.refreshPending) {
                            fragment.requestLocationThenLoad()
                        } else {
                            fragment.refreshPending = false
                        }
                    } else {
                        // Reset flag and scroll to top
                        fragment.refreshPending = false
                        fragment.binding.feedList.scrollToPosition(0)
                    }
                }

                // Refresh the notifications tab only when the count is above zero
                if (fragment is NotificationsFragment && CallStateHolder.notificationCount.value != null && (CallStateHolder.notificationCount.value as Int) > 0) {
                    fragment.loadFeedData()
                }
            }
        }
        // Returning true lets the bottom navigation show the tapped item as selected.
        return true
    }
}
