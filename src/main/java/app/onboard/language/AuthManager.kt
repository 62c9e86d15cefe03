/*
 * Eager singleton whose logout wipes the user preference store and relaunches the splash in a new
 * task.
 */
package app.onboard.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.zero.onboard.ui.SplashActivity

/** Signing out from the settings screen. */
class AuthManager private constructor() {

    /**
     * Forgets the signed-in user (the USER_PREF store, which holds the login flag and the user)
     * and restarts the app from the launcher screen with a fresh task.
     */
    fun logout(activity: Activity) {
        // apply clears the in-memory values at once and writes to disk in the background, so the
        // splash already sees no login.
        activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit().clear().apply()
        val intent = Intent(activity, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance
    }
}
