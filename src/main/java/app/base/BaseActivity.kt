/*
 * Gives activities shared behaviour: it applies the saved language before setup, routes back
 * presses and activity results to the fragment on top of the back stack, holds a screen wake lock,
 * and handles two permission request codes. A back press goes from onBackPressed through
 * fragmentOnTopOfBackstack into ifHandledBackPressInternallyRecursively. That method asks, in
 * order, a BaseFragment, a NavHostFragment's start destination and a child back stack. If none
 * consumes the press, default activity handling runs. AppContextHolder.activityContext is pointed
 * at this activity in both onCreate overloads and in onResume. The wake lock reference wl is kept
 * between keepScreenOn and releaseScreenLock.
 */
package app.base

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.android.zero.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.onboard.language.UserFeedbackBottomSheet
import app.utils.AnalyticsLogger
import v4.AppContextHolder
import player.MediaPlayerManager
import app.base.BaseFragment
import org.koin.android.ext.android.inject
import java.util.Locale
import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val POST_RESULT = 12
        val COMMENT_RESULT = 13
        const val IN_APP_UPDATE = 14
        const val FRAGMENT_TRANSITION_TIME = 300L
        const val EXTRA = "ext"
        /** Intent extra: the name of the screen a flow was started from. */
        const val FROM_SCREEN_ID = "from_screen_id"
        const val LOGIN_RESULT = 11
    }

    private var wl: PowerManager.WakeLock? = null
    val eventTracker: AnalyticsLogger by inject()
    val sharedPrefEditor: SharedPreferences.Editor by inject()
    /**
     * Holds a single callback; registerForPermissionCallback replaces it, and
     * onRequestPermissionsResult runs it only when request 101 is granted.
     */
    private var permissionRequestCallback: (() -> Unit)? = null

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    open fun hideKeyboard() {
        if (this.currentFocus != null) {
            val inputManager =
                    this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    private fun enableBackStackChangeListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            // Every back stack change, push or pop, sets the shared media player's playingState to
            // true and hides the keyboard.
            MediaPlayerManager.getInstance(this).playingState.value = true
            hideKeyboard()
        }
    }

    fun keepScreenOn() {
        val pm = getSystemService(Service.POWER_SERVICE) as PowerManager
        // A FULL_WAKE_LOCK is acquired with no timeout; it is held until releaseScreenLock is
        // called, and a second call releases the earlier lock before replacing the reference.
        releaseScreenLock()
        wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                ":mywakelogtag"
        )
        wl?.acquire()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The fragment found from the top back stack entry gets the result first, and default
        // handling runs after it.
        val frag = fragmentOnTopOfBackstack(supportFragmentManager)
        frag?.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the fragment whose tag equals the name of the last back stack entry, so with entries
     * named "a" then "b" it looks up tag "b". It returns null when the stack is empty or no
     * fragment has that tag.
     */
    private fun fragmentOnTopOfBackstack(supportFragmentManager: FragmentManager): Fragment? {
        var topFrag: Fragment? = null
        if (supportFragmentManager.backStackEntryCount > 0) {
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(
                    supportFragmentManager.backStackEntryCount - 1
            )
            topFrag = supportFragmentManager.findFragmentByTag(backStackEntry.name)
        }
        return topFrag
    }


    // Recursive method to find which fragment has taken care of handling onBackPressed
    @SuppressLint("RestrictedApi")
    private fun ifHandledBackPressInternallyRecursively(fragment: Fragment): Boolean {
        val childFragmentManager = fragment.childFragmentManager

        // A BaseFragment's own handling is asked before any navigation or child back stack logic,
        // so it can veto the pop.
        if (fragment is BaseFragment && fragment.onBackPressed()) {
            return true
        }

        if (fragment is NavHostFragment) {
            val primaryFragment = childFragmentManager.primaryNavigationFragment
            // The nav host's visible fragment is searched recursively first, so nested handlers
            // win over the nav host popping itself.
            if (primaryFragment != null && ifHandledBackPressInternallyRecursively(primaryFragment)) {
                return true
            }

            // At the end, if the navigation start Fragment does not match the current fragment, then this handles the logic
            // Else pass it off
            val navController: NavController = fragment.navController
            val startDestination: Int = navController.graph.startDestination
            val currentDestination: NavDestination? = navController.currentDestination
            val currentDestinationId: Int? = currentDestination?.id
            if (startDestination != currentDestinationId) {
                // With inclusive false, everything above the start destination is removed and the
                // start destination is kept. With a stack A→B→C and start A, one press returns to
                // A, not to B.
                navController.popBackStack(startDestination, false)
                return true
            }
        } else {
            // A non-nav fragment with its own child back stack pops one child entry and consumes
            // the press, so the activity's super.onBackPressed does not run for it.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                return true
            }
        }
        // False tells onBackPressed to fall through to the activity's default back handling.
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Log.d(
                "BaseActivity",
                this.javaClass.name + " onNewIntent"
        )
    }

    /**
     * This method only reads the count and the timestamp and never writes them.
     */
    fun openFeedbackScreen() {
        val lastTimeStamp =
                AppContextHolder.context.getSharedPreferences("PERSIST_PREF", MODE_PRIVATE)
                    .getLong(
                            "feedback_tempstamp", 0L
                    )
        val existingCounter =
                AppContextHolder.context.getSharedPreferences("PERSIST_PREF", MODE_PRIVATE)
                    .getInt(
                            "feedback_shown_count", 0
                    )
        val currentTimeStamp = System.currentTimeMillis()

        var shouldOpenScreen = false
        // Below 3 prior showings the sheet opens every time; from 3 on it opens only when more
        // than 9 whole days have passed since the stored timestamp.
        if (existingCounter >= 3) {
            val elapsedTime = currentTimeStamp - lastTimeStamp
            // convert truncates, so 9 days 23 hours gives 9 and the sheet stays closed, while 10
            // days gives 10 and it opens.
            val elapsedTimeInDays = TimeUnit.DAYS.convert(elapsedTime, TimeUnit.MILLISECONDS)
            if (elapsedTimeInDays > 9)
                shouldOpenScreen = true
        } else {
            shouldOpenScreen = true
        }
        if (shouldOpenScreen) {
            val bottomSheet = UserFeedbackBottomSheet()
            bottomSheet.show(supportFragmentManager, "User Feedback")
        }
    }

    /**
     * Releases only a lock that is still held, and records a release failure to Crashlytics
     * instead of throwing. The wl reference stays set after release.
     */
    fun releaseScreenLock() {
        wl?.let {
            if (it.isHeld) {
                try {
                    it.release()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    fun showSnackbar(
            message: String,
            actionText: String,
            anchorView: View? = null,
            action: () -> Unit
    ) {
        // The LENGTH_LONG passed to make is overridden by setDuration(10000), so the snackbar
        // stays for ten seconds unless dismissed or its action is tapped.
        Snackbar.make(window.decorView, message, Snackbar.LENGTH_LONG).apply {
            setAnchorView(anchorView)
            setDuration(10000).setAction(actionText) { action.invoke() }
                    .setActionTextColor(ContextCompat.getColor(this@BaseActivity, R.color.blue_bar))
        }.show()
    }

    // Applies the language saved in preferences (English by default) before the activity is set up
    override fun attachBaseContext(base: Context) {
        // The stored language is read from the application-wide AppContextHolder.context, not from
        // base.
        val language = AppContextHolder.context.getSharedPreferences("PERSIST_PREF", MODE_PRIVATE)
                .getString("SELECTED_LANGUAGE_KEY", "en")!!
        var localized = base
        // An empty stored language skips all locale changes, and base is attached unchanged.
        if (!TextUtils.isEmpty(language)) {
            val locale = Locale(language)
            // Changes the process-wide default locale, not only this activity's resources.
            Locale.setDefault(locale)
            val resources: Resources = base.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24+ resources follow the locale only through the context made for it.
                localized = base.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        super.attachBaseContext(localized)
    }

    fun trackEvent(eventName: String) {
        eventTracker.logEvent(eventName)
    }

    fun trackEventWithAction(eventName: String, action: String) {
        eventTracker.logAction(eventName, action)
    }

    /**
     * Hook for subclasses, called by onBackPressed when the activity's fragment back stack is
     * empty. Default back handling still runs after it returns.
     */
    open fun onEmptyBackstackFound() {

    }

    override fun onBackPressed() {
        try {
            val supportFragmentManager = supportFragmentManager!!

            // check if there are any fragments in navhost if not then just call
            // super on back press from activity
            if (supportFragmentManager.backStackEntryCount > 0) {

                val fragmentOnTopOfBackStack =
                        fragmentOnTopOfBackstack(supportFragmentManager)

                // if onBackPressed returns false then we will trust the fallback logic
                // to take control

                fragmentOnTopOfBackStack?.let {
                    val handledOnBackPressInternally =
                            ifHandledBackPressInternallyRecursively(it)

                    if (handledOnBackPressInternally) {
                        return
                    }
                } ?: supportFragmentManager.primaryNavigationFragment?.let {
                }
            } else {
                onEmptyBackstackFound()
            }
        } catch (ex: Exception) {
            // An exception is only logged, and the default back handling below still runs.
            Log.d(
                    "Back Press Exception",
                    ex.message.toString()
            )
        }
        // Reached whenever no fragment consumed the press, including after onEmptyBackstackFound
        // and after a caught exception.
        super.onBackPressed()
    }

    /**
     * This two-argument overload is called by the framework only for activities declared to
     * persist across reboots. The usual path is the one-argument onCreate below.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        AppContextHolder.activityContext = this

        Log.d("BaseActivity", this.javaClass.name + " onCreate called with")
    }

    /**
     * Subclasses return true to consume a result, which stops the built-in handling of request
     * codes 1073 and 101.
     */
    open fun handleRequestPermission(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (handleRequestPermission(requestCode, permissions, grantResults)) {
            return
        }

        when (requestCode) {

            // Only the first result is checked. A denial logs an event and increments
            // audio_per_denied_count in PERSIST_PREF, and a grant does nothing here.
            1073 -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                {
                    eventTracker.logEvent("rec_permission_issue")
                    getSharedPreferences("PERSIST_PREF",Context.MODE_PRIVATE).edit().putInt("audio_per_denied_count",getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE).getInt("audio_per_denied_count",0)+1).apply()
                }

            }

            // A grant runs the registered callback. Anything else, including an empty result array
            // from a cancelled request, increments location_deny_count and shows a toast.
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionRequestCallback?.invoke()
                } else {
                    getSharedPreferences("PERSIST_PREF",Context.MODE_PRIVATE).edit().putInt("location_deny_count",getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE).getInt("location_deny_count",0)+1).apply()
                    Toast.makeText(this,getString(R.string.storage_permission_required_title),Toast.LENGTH_LONG).show()
                }
            }


        }
    }



    fun registerForPermissionCallback(callback: () -> Unit) {
        permissionRequestCallback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning replaces every other system UI flag, leaving only the light status bar flag
        // set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        AppContextHolder.activityContext = this

        Log.d(
                "BaseActivity",
                this.javaClass.name + " onCreate called with"
        )
    }

    override fun onResume() {
        super.onResume()

        // Adds another back stack listener on each resume.
        enableBackStackChangeListener()
        // Re-pointing the holder on resume keeps it on the activity that is currently in the
        // foreground after returning from another one.
        AppContextHolder.activityContext = this
    }

}
