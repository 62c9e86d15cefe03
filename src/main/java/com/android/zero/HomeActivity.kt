package com.android.zero

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.callbacks.HiltActivityBase
import app.callbacks.ActionRunnable
import app.callbacks.CallRunnable
import app.callbacks.LiveDataObserver
import app.callbacks.ViewObserver
import app.callbacks.ViewStateObserver
import app.callbacks.UiEventObserver
import app.callbacks.TaskCompleteListener
import app.callbacks.InstallStateListener
import app.callbacks.AppUpdateAndRefreshListener
import app.callbacks.HomeBackHandler
import app.callbacks.OpenPostAction
import app.navigation.NavigationHost
import app.navigation.BackStackController
import app.navigation.NavigationController
import app.utils.AppPreferences
import app.utils.SlideDirection
import app.utils.addFragment
import app.utils.dpToPx
import app.utils.showLongToast
import app.databinding.MainActivityBinding2
import v4.AppContextHolder
import app.pager.HomePagerAdapter
import app.onboard.handlers.SyncContactsFragment
import callstate.CallStateHolder
import app.base.BaseActivity
import deeplink.DeepLinkHandler
import analytics.SessionTracker
import data.json.JsonMapper
import location.LocationSettingsHelper
import com.android.zero.callcall.ui.HomeCallbackAdapter
import com.android.zero.common.base.data.WidgetDataConfig
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.android.zero.feed.data.models.User
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.live.inlive.presentation.InLiveViewModel
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import com.android.zero.profile.ProfileUpdateViewModel
import com.android.zero.service.OngoingCallService
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [HomeActivity] is the main hub of the application.
 * It manages the top-level bottom navigation and the persistent "In-Live Call" strip
 * that appears globally.
 */
class HomeActivity : HiltActivityBase(), NavigationHost, View.OnClickListener {

    // ViewBinding for the activity's primary layout.
    lateinit var binding: MainActivityBinding2

    @JvmField val TAG = "HomeActivity"

    companion object {
        const val NO_FLAGS = 0
    }

    // Controller for managing the bottom navigation of the app.
    private lateinit var bottomNavController: BackStackController

    // Manager for handling app updates via Google Play.
    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    // Lazy initialization of the MainViewModel.
    @JvmField
    val mainViewModel: Lazy<MainViewModel> = viewModel()

    // Lazy initialization of the OnBoardingViewModel, used for the picked location.
    private val onBoardingViewModel: OnBoardingViewModel by viewModel()

    // ViewModel that manages the state of the ongoing live call across the app.
    private val inLiveViewModel by viewModels<InLiveViewModel>()
    private val appUpdateListener = InstallStateListener(this)

    // Observer for profile update events.
    private var tokenObserver: Observer<Any?>? = null

    @JvmField
    var isCallOngoing = false


    override fun getActivity() = this

    override fun selectTab(index: Int) {
        bottomNavController.selectItem(index)
    }

    override fun getHostFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun getBottomNavigation(): BottomNavigationView {
        return binding.homeBottomNavView
    }

    /**
     * Parses incoming intents to detect and handle deep link URLs.
     */
    fun handleIntent(intent: Intent?): String? {
        // A missing intent or an intent without extras yields a null link, which falls through to
        // the dynamic link check below.
        val deepLinkUrl = if (intent?.extras != null) {
            intent.extras?.getString("deep_link")
        } else {
            null
        }

        val deepLinkHandler = DeepLinkHandler
        // Extract the ID or target from the link
        val linkId = deepLinkHandler.extractId(deepLinkUrl)

        // Extract the query part after the first '?', if present
        val pathParam: String = if (deepLinkUrl != null && deepLinkUrl.contains("?")) {
            val startIndex = deepLinkUrl.indexOf("?") + 1
            // The start index is always at most the length, so a trailing '?' gives an empty query
            // rather than an exception; only the first '?' splits, so later ones stay in the
            // query.
            if (startIndex <= deepLinkUrl.length) deepLinkUrl.substring(startIndex) else ""
        } else {
            ""
        }

        // A link to the home screen returns its query part to the caller
        val cleanedLinkId = linkId?.replace("?", "")?.replace(pathParam, "")
        // A home link returns early, so neither share handling nor delayed deep link routing runs
        // for it; the caller decides what to do with the returned query.
        if ("home" == cleanedLinkId) {
            return pathParam
        }

        when (intent?.action) {
            Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> {
                Log.d("Dana", "handleIntent: inside the send action")
                deepLinkHandler.handleSharedData(intent, this)
            }
            else -> {
                Log.d("BaseActivity", "Home-onIntent")
                // Try standard deep link handling
                if (deepLinkUrl != null) {
                    Log.d("BaseActivity", "Home ${deepLinkUrl}")
                    // The link is handled one second later rather than immediately, giving the
                    // screen time to finish setting up before routing.
                    Handler().postDelayed(CallRunnable(deepLinkUrl, 0), 1000)
                }

                // Otherwise check for a Firebase dynamic link
                if (deepLinkUrl == null && intent != null) {
                    FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(intent)
                        .addOnSuccessListener(this, androidx.constraintlayout.core.state.b_2.c)
                        .addOnFailureListener(this, HomeCallbackAdapter(this))
                }
            }
        }
        // Only a home link returns a value; every other path returns null, which onCreate passes
        // on to the pager adapter and onNewIntent ignores.
        return null
    }

    /** Profile changes (LiveDataObserver kind 0) redraw the avatar. */
    fun refresh() = updateUserImage()

    fun updateUserImage(){
        val imageUrl = AppPreferences.getUserImageUrl(this)
        val userName = AppPreferences.getUserName(this)
        // Initials from the first two words of the user name
        var initials = ""
        if (!TextUtils.isEmpty(userName)) {
            // Splitting on single spaces leaves empty entries for repeated spaces; those are
            // skipped, but they still count toward the two-word limit.
            val words = userName.split(Regex(" ")).toTypedArray()
            for (index in words.indices) {
                if (words[index].isNotEmpty()) {
                    initials += WordUtils.capitalize(words[index][0].toString())
                }
                // The loop stops after the second entry, so "ann marie smith" gives "AM" and a
                // single word gives one letter.
                if (index == 1) {
                    break
                }
            }
        }
        binding.userImage.bind(
            imageUrl,
            initials,
            45f.dpToPx(),
            R.drawable.dummy_profile,
            fontSize = 18f
        )
    }

    /**
     * Handles results from other activities such as the location picker,
     * post creation and in-app updates.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handle result from LocationSettingsHelper
        LocationSettingsHelper.handleActivityResult(requestCode, resultCode, data,
            onLocationPicker = {
                // Pass the picked location to OnBoardingViewModel
                it?.let {
                    // If the picked place has no coordinates, return@let skips the update entirely
                    // instead of passing a null location.
                    onBoardingViewModel.loadAddress(
                        it.latLng?.let {
                            com.google.android.libraries.maps.model.LatLng(it.latitude, it.longitude)
                        } ?: return@let, it)
                }
            },
            analyticsTracker = eventTracker
        )
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                BaseActivity.POST_RESULT -> {
                    // A new post was created
                    val exposeConfig: WidgetDataConfig? = data?.getParcelableExtra("data")
                    val locationName: String = if (exposeConfig is MediaPostWidgetDataConfig) {
                        exposeConfig.data?.location?.text ?: getString(R.string.location)
                    } else {
                        getString(R.string.location)
                    }
                    // The snackbar is only shown when the returned config carries an id, since its
                    // action needs that id to open the post.
                    exposeConfig?.id?.let {
                        showSnackbar(
                            String.format(getString(R.string.you_post_has_been_posted), locationName),
                            getString(R.string.view_post),
                            findViewById(R.id.nav_view),
                            OpenPostAction(this, it)
                        )
                    }
                }
            }
        }
        // Refresh the bottom navigation
        if(resultCode == RESULT_OK && requestCode == 10001) {
            // Navigation is rebuilt after a successful result for request 10001, so tab state
            // reflects whatever that screen changed.
            bottomNavController.setupNavigation()
        }

        // Handle Google Play In-App Update results
        if (requestCode == BaseActivity.IN_APP_UPDATE) {
            when (resultCode) {
                RESULT_CANCELED -> {
                    // Update was cancelled by user
                    Toast.makeText(this, "Updated was cancelled", Toast.LENGTH_LONG).show()
                }
                RESULT_OK -> {
                    // Update was successful
                    Toast.makeText(this, "Successfully Updated", Toast.LENGTH_LONG).show()
                    // After a successful update the install listener is no longer needed; onStop
                    // also unregisters it, so both paths must tolerate a listener already removed.
                    appUpdateManager?.unregisterListener(appUpdateListener)
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    // Update failed - show friendly error message
                    Toast.makeText(this, "Please try again later!", Toast.LENGTH_LONG).show()
                }
            }
        }

        // The super call comes last so fragments still receive results after the activity has
        // handled its own codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles physical back button presses.
     * Allows [BackStackController] to intercept back navigation between tabs.
     */
    override fun onBackPressed() {
        // Intercept back press for bottom navigation stack management
        if(supportFragmentManager.backStackEntryCount == 0 && this.bottomNavController.navigateBack()){
            // The controller only gets a chance to switch tabs when no fragment is on the back
            // stack; otherwise the default handling pops that fragment first.
            return
        }
        super.onBackPressed()
    }

    /**
     * Handles interactions with the in-live strip (navigate to call or disconnect).
     */
    override fun onClick(v: View) {
        when(v) {
            binding.container -> {
                // The strip can outlive the call, so a tap on a strip with no connected room just
                // hides it.
                if (inLiveViewModel.isRoomConnected()) {
                    // Navigate back to the active call screen if we're not there
                    if(isCallOngoing){
                        startActivity(Intent(this, InLiveActivity::class.java))
                    } else {
                        startActivity(Intent(this, RingingActivity::class.java))
                    }
                } else {
                    // Hide strip if no call is active
                    binding.container.visibility = View.GONE
                }
            }
            binding.icon -> {
                // Allow user to disconnect the live call and close the strip.
                lifecycleScope.launch {
                    // close() runs inside lifecycleScope, so it is cancelled if the activity is
                    // destroyed before the call finishes closing.
                    val isClosed = inLiveViewModel.delegate.close()
                    if (isClosed) {
                        binding.container.visibility = View.GONE
                        showLongToast("Call ended")
                        val manager = this@HomeActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        var isServiceRunning = false
                        // The service is only stopped if it is found among the running services,
                        // matched by class name.
                        for (serviceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
                            if (OngoingCallService::class.java.name == serviceInfo.service.className) {
                                isServiceRunning = true
                                break
                            }
                        }
                        if (isServiceRunning) {
                            this@HomeActivity.stopService(
                                Intent(
                                    this@HomeActivity,
                                    OngoingCallService::class.java
                                )
                            )
                        }
                    } else {
                        showLongToast("Unable to disconnect")
                    }

                }
            }
        }
    }

    /**
     * Core Lifecycle: Standard bootstrapping of the home screen.
     * Sets up view bindings, navigation, and deep link processing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate: ")
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // This reads the update info without attaching a listener; the result is only consumed in
        // onResume.
        appUpdateManager?.appUpdateInfo
        // Initialize ViewBinding for the activity.
        binding = MainActivityBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize Firebase Cloud Messaging to fetch the FCM token.
        @Suppress("UNCHECKED_CAST")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            TaskCompleteListener(this, 0) as com.google.android.gms.tasks.OnCompleteListener<String>
        )

        // Initialize Google Places SDK if it hasn't been initialized yet.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext, getString(R.string.google_maps_key)
            )
        }


        // Retrieve user-specific data from shared preferences.
        val userPref = getSharedPreferences("USER_PREF", MODE_PRIVATE)
        // User details are only read for logged-in users; an empty or missing stored object gives
        // a null user, which counts as zero connections.
        val isLoggedIn = userPref.getBoolean("PREF_IS_USER_LOGIN", false)

        if (isLoggedIn) {
            val sharePrefs = AppContextHolder.context.getSharedPreferences("USER_PREF", MODE_PRIVATE)
            val user = sharePrefs.getString("user_object", "")
                .run { if (isNullOrEmpty()) null else JsonMapper.fromJson(this, User::class.java) }

            // Run a delayed action if the user has more than 10 connections.
            if ((user?.connectionCount ?: 0L) > 10L) {
                Handler().postDelayed(androidx.core.widget.b_2(this, 1), 10000)
            }
        }

        supportActionBar?.hide()
        val persistPrefs = applicationContext.getSharedPreferences("PERSIST_PREF", MODE_PRIVATE)
        val onboardingCompleted = persistPrefs.getBoolean("sync_status", false)
        // The sync flag is written right after the fragment is added, so the sync screen is shown
        // at most once, even if the user leaves it without syncing.
        if (!onboardingCompleted) {
            this.supportFragmentManager.addFragment(
                SyncContactsFragment(
                    HomeBackHandler(this), true
                ),
                R.id.home_root_view,
                isReplace = true,
                addToBackStack = true,
                slideDirection = SlideDirection.RIGHT_TO_LEFT
            )
            applicationContext.getSharedPreferences("PERSIST_PREF", MODE_PRIVATE).edit()
                .putBoolean("sync_status", true).apply()
        }
        // The deep link must be resolved before the adapter is built, since the adapter receives
        // the home link's query.
        val deepLink = if (intent != null) handleIntent(intent) else null
        binding.homeFragmentPager.adapter = HomePagerAdapter(this, deepLink)
        // Swiping is disabled so pages change only through the bottom navigation.
        binding.homeFragmentPager.isUserInputEnabled = false

        // Initialize the controller for bottom navigation.
        this.bottomNavController = NavigationController(this, binding.homeFragmentPager)

        // Set up the navigation between the bottom navigation bar and the content view.
        this.bottomNavController.setupNavigation()

        // Update the user's profile image.
        updateUserImage()

        // Register an observer for profile updates.
        tokenObserver = LiveDataObserver(this, 0)
        // The observer is bound to this activity's lifecycle, so it is removed automatically on
        // destroy.
        ProfileUpdateViewModel.updateEvents.observe(
            this,
            tokenObserver!!
        )

        CallStateHolder.errorEvents.observe(this, ViewObserver(this, 0))
        CallStateHolder.updateEvents.observe(this, ViewStateObserver(this, 0))
        CallStateHolder.delegate.observe(this, UiEventObserver(this, 0))
        // The deep link CallRunnable hands on after a second is opened here (openUrl clears it).
        // One observer per activity: a lambda that captures nothing is one shared instance, which
        // LiveData refuses to bind to a second activity's lifecycle.
        DeepLinkHandler.deepLink.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) = DeepLinkHandler.openUrl(value)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handles new intents when activity is already running.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handle new intents (e.g., deep links)
        val deepLink = handleIntent(intent)
        // Unlike onCreate, a home link arriving later clears the back stack and is acted on after
        // a one-second delay.
        if (deepLink != null) {
            DeepLinkHandler.clearBackStack()
            Handler().postDelayed(ActionRunnable(deepLink, 0), 1000)
        }
    }

    override fun onRestart() {
        super.onRestart()
        Log.i(TAG, "onRestart: ")
    }

    /**
     * Re-enables screen-always-on and checks for ongoing App Updates.
     */
    override fun onResume() {
        super.onResume()
        updateUserImage()
        keepScreenOn()

        // Monitor app update progress
        appUpdateManager?.registerListener(appUpdateListener)

        // Query the current app update info
        appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener(AppUpdateAndRefreshListener(this))
    }

    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart: ")
        // Register click listeners for the in-live call strip.
        binding.container.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Posts seen so far are reported when the screen leaves view.
        SessionTracker.markSeenOnServer(null)
        releaseScreenLock()
        appUpdateManager?.unregisterListener(appUpdateListener)
    }
}
