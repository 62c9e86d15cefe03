/*
 * Handles the positive button of a bottom sheet by opening the login screen when no signed-in user
 * is stored in preferences.
 */
package feed.ui

import feed.ui.JsonUtils as UserListFragment
import android.content.Context
import app.common.callbacks.GenericBottomSheet
import com.android.zero.feed.data.models.User
import data.json.JsonMapper
import v4.AppContextHolder
import app.utils.LoginNavigator

class LoginPromptListener(private val fragment: UserListFragment) :
    GenericBottomSheet.Callback {
    override fun oPositiveClick() {
        val app = AppContextHolder.context
        val prefs = app.getSharedPreferences(
            "USER_PREF",
            Context.MODE_PRIVATE
        )
        val entry = prefs.getString("user_object", "")
        // An empty entry and JSON that fails to parse both count as signed out.
        val me = if (entry == null || entry.length == 0) null else JsonMapper.fromJson(entry, User::class.java)
        if (me == null) {
            // Nothing happens if the fragment is no longer attached to a context.
            val context = fragment.context ?: return
            val currentActivity = fragment.requireActivity()
            LoginNavigator.startLoginActivity(context, currentActivity, null)
        }
    }

    override fun oNegativeClick() {}

}
