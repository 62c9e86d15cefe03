/*
 * Packs several unrelated deferred jobs into one Runnable, so each can be posted and run later
 * against its target. run switches on actionId and casts target to the type that action needs. The
 * jobs are painting a comment view's background, hiding the soft keyboard for the login screen's
 * name and phone fields, moving the splash screen on, and firing a sheet callback.
 */
package app.feed.widget

import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.android.zero.onboard.ui.LoginActivity
import com.android.zero.onboard.ui.SplashActivity
import sheet.SheetHolder
import app.utils.createBackground
import app.utils.dpToPx
import videocall.global.free.wifi.calling.app.R

/**
 * Runs one of several deferred actions on [target]; [actionId] selects the action.
 */
class DeferredAction(
    private val target: Any,
    private val actionId: Int
) : Runnable {

    /**
     * Because these are private, callers pass the raw values 0 to 3; any other actionId matches no
     * branch, and run does nothing.
     */
    companion object {
        private const val ACTION_ROUNDED_BACKGROUND_LIGHT = 0
        private const val ACTION_HIDE_ALL_KEYBOARDS = 1
        private const val ACTION_SPLASH_NAVIGATE = 2
        private const val ACTION_SHEET_CALLBACK = 3
    }

    override fun run() {
        // A target whose type does not match its actionId throws ClassCastException when run.
        when (actionId) {
            ACTION_ROUNDED_BACKGROUND_LIGHT -> {
                val view = target as CommentWidgetView
                val backgroundDrawable = createBackground(
                    0,
                    dpToPx(60f),
                    dpToPx(0f),
                    0,
                    view.context
                )
                view.background = backgroundDrawable
            }

            ACTION_HIDE_ALL_KEYBOARDS -> {
                val activity = target as LoginActivity
                // Both fields are looked up from the motion layout's root view; if either is
                // absent, the !! throws NullPointerException before that keyboard is hidden.
                val etName = activity.binding.motionLayout.rootView.findViewById<View>(R.id.etName)
                val inputMethodManager = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(etName!!.windowToken, 0)

                val etPhoneNumber = activity.binding.motionLayout.rootView.findViewById<View>(R.id.etDialer)
                val inputMethodManager2 = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                inputMethodManager2.hideSoftInputFromWindow(etPhoneNumber!!.windowToken, 0)
            }

            ACTION_SPLASH_NAVIGATE -> {
                val activity = target as SplashActivity
                Log.d("BaseActivity", "observeUserRegistration ")
                activity.navigateAfterSplash()
            }

            ACTION_SHEET_CALLBACK -> {
                val callback = target as SheetHolder.Callback
                callback.execute()
            }
        }
    }
}
