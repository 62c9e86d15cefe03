/*
 * Forwards a declined contact sync to the home activity's back navigation, and ignores a completed
 * sync.
 */
package app.callbacks

import app.onboard.handlers.SyncContactsFragment.SyncContactsListener
import com.android.zero.HomeActivity

class HomeBackHandler(private val activity: HomeActivity) : SyncContactsListener {
    override fun onContactsDeclined() {
        activity.onBackPressed()
    }

    override fun onContactsSynced() {
        // no-op
    }
}
