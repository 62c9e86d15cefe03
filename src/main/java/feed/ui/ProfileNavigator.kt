/*
 * Opens a profile when a reaction user is selected. It passes a new ProfileFragment for that
 * userId, with android.R.id.content as the container, to AppInstallChecker.addFragment through the
 * activity's fragment manager.
 */
package feed.ui

import feed.ui.JsonUtils as UserListFragment
import app.utils.AppInstallChecker
import com.android.zero.profile.ProfileFragment
import ui.reactions.ReactionsAdapter

class ProfileNavigator(private val fragment: UserListFragment) : ReactionsAdapter.ItemListener {
    override fun onSelected(userId: String?) {
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        AppInstallChecker.addFragment(
            fragmentManager,
            ProfileFragment.newInstance(userId),
            android.R.id.content,
            true,
            false,
            null,
            false
        )
    }
}
