/*
 * Links the home ViewPager2 with the host's bottom navigation and keeps a history stack of page
 * and menu item pairs. setupNavigation installs the tap listener and a page callback. That
 * callback records each page change and checks the matching menu item. navigateBack then returns
 * to the feed list tab and empties the history.
 */
package app.navigation

import android.os.Build
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import app.pager.HomePagerAdapter
import com.android.zero.R
import java.util.Stack
import kotlin.math.max

class NavigationController(
    private val host: NavigationHost,
    val pager: ViewPager2
) : BackStackController {

    private var profileItem: MenuItem? = null
    val history = Stack<Pair<Int, Int>>()

    override fun setupNavigation() {
        host.getBottomNavigation()?.let { navBarView ->
            val listener = BottomNavListener(
                host.getActivity(),
                navBarView,
                this,
                navBarView
            )
            host.getHostFragmentManager()
            profileItem = navBarView.menu.findItem(R.id.navigation_profile)
            // On API 26 and newer, only the profile icon's tint mode is cleared. Older versions
            // drop the icon tint list for every item.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) profileItem?.iconTintMode = null
            else navBarView.itemIconTintList = null
            navBarView.menu.findItem(R.id.navigation_list).isChecked = true
            navBarView.setOnNavigationItemSelectedListener(listener)
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                host.getBottomNavigation()?.let { navBarView ->

                    navBarView.menu.close()

                    val adapter = pager.adapter as HomePagerAdapter
                    val id = adapter.itemIds[position]
                    // Every page change adds an entry, including changes caused by taps, so
                    // history only grows until navigateBack clears it.
                    history.push(Pair(this@NavigationController.pager.currentItem, id))

                    // Set the checked state
                    navBarView.menu.findItem(id).isChecked = true
                }
            }
        })
    }

    override fun navigateBack(): Boolean {
        // An empty history means back is not handled here, so the caller can fall back to its
        // default behaviour.
        if (history.empty()) return false
        history.pop()
        val adapter = pager.adapter as HomePagerAdapter
        // Back always lands on the feed list tab, or on index 0 if that tab is missing. All
        // history is then cleared, so a second back with no tab change returns false.
        val id = max(0, adapter.itemIds.indexOf(R.id.navigation_list))
        pager.setCurrentItem(id, false)
        history.clear()
        host.getBottomNavigation()?.apply {
            menu.close()
            menu.findItem(R.id.navigation_list).isChecked = true
        }
        return true
    }

    override fun selectItem(itemId: Int) {
        // Setting selectedItemId goes through the installed listener, just as a tap does.
        host.getBottomNavigation()?.selectedItemId = itemId
    }
}
