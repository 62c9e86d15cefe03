/*
 * Supplies the activity, fragment manager and optional bottom navigation view that
 * NavigationController uses, and selects tabs by menu item id.
 */
package app.navigation

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView

interface NavigationHost {
    fun getHostFragmentManager(): FragmentManager
    fun getBottomNavigation(): BottomNavigationView?
    fun getActivity(): Activity
    fun selectTab(itemId: Int)
}
