/*
 * Takes an activity and a fragment but stores neither, and has no members.
 */
package app.feed.navigation

import app.base.BaseActivity
import app.base.BaseFragment

internal class NavigationContext(
        baseActivity: BaseActivity,
        baseFragment: BaseFragment
) {
}
