/*
 * Runs the app's main screen: a bottom navigation bar swaps tab fragments into a home container,
 * while onboarding fills the screen until the "onboarding-completed" preference is set. onCreate
 * sets binding and then calls initUI. initUI picks the menu by a remote-config flag, wires
 * listeners and CallStateHolder observers, handles the launch intent, checks the FCM token and may
 * schedule a review prompt. Companion functions take the activity as a parameter and read its
 * lateinit binding and view models, so they must only run after onCreate has assigned binding.
 * Call state from CallStateHolder drives the call strip and title, and onClick routes the strip,
 * icons and testimonial button.
 */
package com.android.zero.callcall.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.zero.MainViewModel
import com.android.zero.R
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.live.inlive.presentation.InLiveViewModel
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.service.OngoingCallService
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.koin.androidx.viewmodel.ext.android.viewModel
import v4.AppContextHolder
import app.base.BaseActivity
import callstate.CallStateHolder
import app.databinding.MainActivityBinding
import app.callcall.timing.MyLinkFragment
import onboarding.OnboardingFragment
import app.utils.AppPreferences
import app.utils.RemoteConfigDefaults
import app.utils.ReviewFlowListener
import app.utils.ShareUtils
import app.utils.showShortToast
import deeplink.DeepLinkHandler
import contacts.ContactsFragment
import share.ShareDialogFragment
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class CallCallActivity : Hilt_CallCallActivity(), View.OnClickListener {

    companion object {
        /**
         * Passes the path unchanged to DeepLinkHandler.openUrl; handleIntent posts this one second
         * after a push deep link arrives.
         */
        fun handleDeepLinkPath(path: String) {
            val deepLinkHandler = DeepLinkHandler
            deepLinkHandler.openUrl(path)
        }

        @JvmStatic
        fun handleDynamicLinkPath(data: PendingDynamicLinkData?) {
            // Only the link's path goes on, so host and query are dropped; a null data, link or
            // path does nothing.
            val linkUri: Uri? = data?.link
            if (linkUri != null && linkUri.path != null) {
                DeepLinkHandler.openUrl(linkUri.path!!)
            }
        }

        // Called by the Java dispatchers (DispatchRunnable 0, FeedUpdateObserver 0, ProfileUpdateObserver 0).
        @JvmStatic
        fun runPostedTask(activity: CallCallActivity) = promptAppReview(activity)

        /**
         * Lets callers outside the class reach the private setCallStrip.
         */
        @JvmStatic
        fun handleCallStripState(activity: CallCallActivity, isCallLive: Boolean) = activity.setCallStrip(isCallLive)

        @JvmStatic
        fun handleCallReceivedState(activity: CallCallActivity, received: Boolean) {
            // The flag is stored before the title changes because onClick reads it to choose
            // InLiveActivity over RingingActivity when the strip is tapped.
            activity.isCallReceived = received
            if (activity.isCallReceived) {
                activity.binding.homeTitle.text = "Ongoing call"
            } else {
                activity.binding.homeTitle.text = "Ringing call"
            }
        }

        /**
         * The review flow is requested only while AppContextHolder.activityContext is a
         * BaseActivity; its completion goes to ReviewFlowListener with the same manager and
         * activity. The activity itself stands in when applicationContext is null.
         */
        private fun promptAppReview(activity: CallCallActivity) {
            if (AppContextHolder.activityContext is BaseActivity) {
                val applicationContext = activity.applicationContext ?: activity
                val manager: ReviewManager = ReviewManagerFactory.create(applicationContext)
                val request: com.google.android.play.core.tasks.Task<ReviewInfo> = manager.requestReviewFlow()

                request.addOnCompleteListener(ReviewFlowListener(manager, activity))
            }
        }

        @JvmStatic
        fun handleFcmTokenTask(activity: CallCallActivity, task: Task<String>) {
            // A failed task or a null token ends here with no request. A token is sent only when
            // it differs from FIREBASE_TOKEN in USER_PREF, which includes the case where nothing
            // is stored.
            if (!task.isSuccessful) return
            val token: String? = task.result
            if (token == null) return
            val storedToken = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getString("FIREBASE_TOKEN", null)
            if (token != storedToken) {
                val prefs = activity.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
                val aaid = prefs.getString("AAID_KEY", null)
                // The in-memory guest id is used first; on a miss it is read from PERSIST_PREF and
                // cached, and a stored null leaves the cache null, so the next call reads
                // preferences again.
                val guestIdForRequest = AppPreferences.cachedGuestId ?: run {
                    val prefsGuest = activity.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
                    val guestId = prefsGuest.getString("GUEST_ID", null)
                    AppPreferences.cachedGuestId = guestId
                    guestId
                }
                val request = OnBoardGuestRequest(token, aaid, guestIdForRequest)
                activity.mainViewModel.updateDeviceToken(request)
            }
        }

        @JvmStatic
        fun handlePendingMessage(activity: CallCallActivity, message: String?) {
            // Null values are ignored, so resetting to null after the toast keeps a re-attached
            // observer from showing the same message twice.
            message?.let {
                showShortToast(activity, it)
                CallStateHolder.pendingMessage.postValue(null)
            }
        }

        @JvmStatic
        fun handleBottomNavSelection(activity: CallCallActivity, item: MenuItem): Boolean {
            // clearBackStack runs on every selection, even for an unknown id. Each known tab puts
            // a new fragment on the back stack through replaceFragment and logs one event. Every
            // branch returns true, so the tapped item is always shown as selected.
            DeepLinkHandler.clearBackStack()
            when (item.itemId) {
                R.id.contacts -> {
                    activity.replaceFragment(ContactsFragment())
                    activity.eventTracker.logEvent("contact_tab_android")
                    return true
                }

                R.id.myLinks -> {
                    activity.replaceFragment(MyLinkFragment())
                    activity.eventTracker.logEvent("my_link_tab_android")
                    return true
                }

                R.id.recents -> {
                    activity.replaceFragment(RecentCallFragment.getInstance())
                    activity.eventTracker.logEvent("call_log_tab_android")
                    return true
                }

                else -> return true
            }
        }
    }

    private val TAG = "CallCallActivity"
    /**
     * Written by handleCallReceivedState and read by onClick when the call strip is tapped.
     */
    var isCallReceived: Boolean = false
    /**
     * mainViewModel comes from Koin's viewModel(), while inLiveViewModel comes from the androidx
     * viewModels() delegate.
     */
    private val mainViewModel: MainViewModel by viewModel()
    private val inLiveViewModel: InLiveViewModel by viewModels()
    /**
     * Assigned in onCreate before initUI; any earlier access throws because the property is
     * lateinit.
     */
    lateinit var binding: MainActivityBinding

    /**
     * contentLayout is not wired here; onStart sets its listener on every start.
     */
    fun setOnClickListeners() {
        binding.apply {
            bottomNav.setOnNavigationItemSelectedListener { handleBottomNavSelection(this@CallCallActivity, it) }
            badgeText.setOnClickListener(this@CallCallActivity)
            rightIcon.setOnClickListener(this@CallCallActivity)
            leftIcon.setOnClickListener(this@CallCallActivity)
            fabIcon.setOnClickListener(this@CallCallActivity)
        }
    }

    fun initUI() {
        // The menu is cleared first so that inflating one of the two menus never adds to items
        // already present.
        binding.bottomNav.menu.clear()
        // A null remoteConfig or a missing key compares unequal to true, so the default menu and
        // the recent-calls start are used.
        val fl_my_link_first: Boolean =
            RemoteConfigDefaults.remoteConfig?.getBoolean("fl_my_link_first") == true
        if (fl_my_link_first) {
            binding.bottomNav.inflateMenu(R.menu.call_bottom_nav_1)
        } else {
            binding.bottomNav.inflateMenu(R.menu.call_bottom_nav)
        }
        setOnClickListeners()
        viewModelObserver()

        // Content display based on onboarding completion flag
        val isOnboardingFinished =
            getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getBoolean("onboarding-completed", false)
        // The first tab shown matches the menu chosen above. Without completed onboarding, the
        // onboarding fragment replaces the whole container and the bar is hidden; onBoardingDone
        // later restarts the activity.
        if (isOnboardingFinished) {
            if (fl_my_link_first) {
                replaceFragment(MyLinkFragment())
            } else {
                replaceFragment(RecentCallFragment.getInstance())
            }
        } else {
            val onboardingFragment: Fragment = OnboardingFragment()
            onboardingFragment.arguments = Bundle()
            replaceFragmentFullScreen(onboardingFragment)

            eventTracker.logEvent("onb_started_android")
        }

        // Delayed review prompt after several launches if logged in
        if (getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getBoolean("PREF_IS_USER_LOGIN", false)) {
            // Only logged-in users are prompted, and only when launch_count is 6 or more. The
            // count is read through AppContextHolder.context rather than this activity.
            val launchCount: Int =
                AppContextHolder.context.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE).getInt("launch_count", 0)
            if (launchCount > 5) {
                val mainHandler = Handler(Looper.getMainLooper())
                // Posted to the main looper for 10000 ms, that is ten seconds, and the runnable
                // holds this activity until it runs.
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        promptAppReview(this@CallCallActivity)
                    }
                }, 10000)
            }
        }

        // Handle incoming intent
        if (intent != null) {
            // The query string returned for a home link is not used here.
            handleIntent(intent)
        }

        // Fetch Firebase token
        fetchFCMToken()

        // Observe call strip state
        CallStateHolder.callStripState.observe(
            this,
            androidx.lifecycle.Observer<Boolean> {
                // LiveData delivers this only while the activity is at least started, and it
                // replays the latest value on attach.
                setCallStrip(it)
            })

        // Observe call received state
        CallStateHolder.callReceivedState.observe(
            this,
            androidx.lifecycle.Observer<Boolean> { handleCallReceivedState(this, it) })

        // Hide testimonial if not allowed
        if (RemoteConfigDefaults.remoteConfig?.getBoolean("fl_testimonial") != true ||
            !canShowTestimonial(getUserCountry(this))
        ) {
            // Short-circuiting means canShowTestimonial, which also stores the testimonial URL,
            // runs only when fl_testimonial is true. The button stays only when both checks pass.
            binding.fabIcon.visibility = View.GONE
        }
    }

    /**
     * Prefers a two-letter SIM country, lower-cased with Locale.US, so "IN" becomes "in".
     * Otherwise it uses the network country, unless the phone type is CDMA. Any exception, or no
     * valid code, gives null.
     */
    private fun getUserCountry(context: Context): String? {
        var country: String? = null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) {
                country = simCountry.lowercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) {
                    country = networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
        }
        return country
    }

    // Stores the testimonial link for the country and reports whether one is configured
    private fun canShowTestimonial(country: String?): Boolean {
        // A null country, or a null config string that makes Gson return null, gives false. For
        // {"in": ...} and country "in", the value is stored and true is returned. The result comes
        // from containsKey, so a key mapped to null returns true while testimonialUrl is null, and
        // the button click then opens nothing.
        if (country == null) return false
        val availableTestimonialsJson =
            RemoteConfigDefaults.remoteConfig?.getString("available_testimonial")
        val gson = Gson()
        val availableTestimonialsMap = gson.fromJson(availableTestimonialsJson, HashMap::class.java) as HashMap<String?, Any?>?
            ?: return false
        CallStateHolder.testimonialUrl = availableTestimonialsMap[country] as String?
        return availableTestimonialsMap.containsKey(country)
    }

    fun goToTab(tabId: Int) {
        // Setting selectedItemId runs the navigation listener, so this takes the same path as a
        // tap.
        binding.apply { bottomNav.selectedItemId = tabId }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Fragments go into homeFragmentContainer and are added to the back stack under their
        // class's simple name. commit is asynchronous, so backStackEntryCount changes only after
        // the transaction runs.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.homeFragmentContainer, fragment)
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    // Fullscreen fragment replacement
    private fun replaceFragmentFullScreen(fragment: Fragment) {
        // Uses the outer container and hides the bar; no code in this class makes the bar visible
        // again, so it returns only when the activity is recreated.
        binding.apply { bottomNav.visibility = View.GONE }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    // Processes deep links, shared data and dynamic links carried by the intent
    private fun handleIntent(intent: Intent?): String? {
        // Retrieve deep link from intent extras
        val pushDeepLink = intent?.extras?.getString("deep_link")

        // Extract and sanitize path segment from the deep link
        val segment = DeepLinkHandler.extractPathSegment(pushDeepLink)
        var queryParams = ""
        if (pushDeepLink != null && pushDeepLink.contains("?")) {
            // For "x/home?a=1", queryParams is "a=1". If extractPathSegment gives "home?a=1",
            // removing "?" and then "a=1" leaves "home".
            val queryIndex = pushDeepLink.indexOf("?") + 1
            queryParams = if (queryIndex <= pushDeepLink.length) {
                pushDeepLink.substring(queryIndex)
            } else ""
        }
        val cleanedSegment = segment?.replace("?", "")?.replace(queryParams, "")

        // Return query parameters if the segment points to home
        if ("home" == cleanedSegment) {
            return queryParams
        }

        return when (intent?.action) {
            // Share intents go straight to handleSharedData; their deep link and dynamic link are
            // not examined.
            Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> {
                // Handle sharing actions through deep link handler
                DeepLinkHandler.handleSharedData(intent, this)
                null
            }

            else -> {
                // Asynchronously handle deep link payload if available
                if (pushDeepLink != null) {
                    // Handler() binds to the calling thread's looper, which is the main thread
                    // here, and runs the link one second later.
                    Handler().postDelayed({ handleDeepLinkPath(pushDeepLink) }, 1000L)
                }
                // Process dynamic links if no payload was captured
                if (pushDeepLink == null && intent != null) {
                    val firebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
                    firebaseDynamicLinks.getDynamicLink(intent)
                        .addOnSuccessListener(this) { data -> handleDynamicLinkPath(data) }
                        .addOnFailureListener(this) { ex ->
                            Log.w(
                                TAG, "getDynamicLink:onFailure", ex
                            )
                        }
                }
                // Both branches return null; the "open" extra only decides whether
                // openFeedbackScreen runs.
                if (intent?.getBooleanExtra("open", false) == true) {
                    openFeedbackScreen()
                    null
                } else null
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent still returns the launch intent that
        // onBoardingDone restarts with.
        handleIntent(intent)
    }

    override fun onBackPressed() {
        // With one entry left, back first switches to recents, which replaces the fragment through
        // the listener, and it finishes only when recents is already checked. With zero or several
        // entries, it pops one, and it finishes if nothing remains. For example, Contacts alone on
        // the stack goes to recents, and a second back press exits.
        when {
            supportFragmentManager.backStackEntryCount == 1 -> {
                if (binding.bottomNav.let { getSelectedItem(it) } != R.id.recents) {
                    binding.bottomNav.selectedItemId = R.id.recents
                } else {
                    finish()
                }
            }

            else -> {
                supportFragmentManager.popBackStackImmediate()
                if (supportFragmentManager.backStackEntryCount == 0) finish()
            }
        }
    }

    /**
     * Used to set call strip information
     */
    private fun setCallStrip(isCallLive: Boolean) {
        // While a call is live, the strip shows CallToUser.name; otherwise it is hidden, and a tap
        // on it is never delivered.
        if (isCallLive) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.subtitleText.text = CallToUser.name
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    // Logs completion and restarts activity
    fun onBoardingDone() {
        eventTracker.logEvent("onb_completed_android")
        // Restarting with the current intent makes initUI read onboarding-completed again; this
        // method does not set that flag itself.
        val restartIntent = intent
        finish()
        startActivity(restartIntent)
    }

    /**
     * Method to get id of current selected bottom navigation item
     */
    private fun getSelectedItem(
        bottomNavigationView: BottomNavigationView
    ): Int {
        // Returns the first checked item's id, or 0 when none is checked. Resource ids are never
        // 0, so with no item checked, back switches to recents.
        val menu: Menu = bottomNavigationView.menu
        val size: Int = bottomNavigationView.menu.size()
        for (i in 0..<size) {
            val item: MenuItem = menu.getItem(i)
            if (item.isChecked) {
                return item.itemId
            }
        }
        return 0
    }

    private fun stopService() {
        // The running-service list is scanned in full (limit Int.MAX_VALUE), and services are
        // matched by class name before stopService is called.
        if (isServiceRunning(OngoingCallService::class.java)) {
            stopService(Intent(this, OngoingCallService::class.java))
        }
    }

    private fun isServiceRunning(serviceClass: Class<OngoingCallService>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { serviceClass.name == it.service.className }
    }

    private fun viewModelObserver() {
        // Registered before showContacts is reset, so pending messages are still delivered while
        // the contacts flag starts false.
        CallStateHolder.pendingMessage.observe(this) { handlePendingMessage(this, it) }
        // A hub opened anew starts on its own tab: a true left by an earlier call or contact
        // change is not replayed to it.
        CallStateHolder.showContacts.value = false
        CallStateHolder.showContacts.observe(
            this,
            androidx.lifecycle.Observer<Boolean> {
                if (it) {
                    // The contacts tab is highlighted with the list it shows.
                    binding.bottomNav.menu.findItem(R.id.contacts).isChecked = true
                    replaceFragment(ContactsFragment())
                    eventTracker.logEvent("contact_tab_android")
                }
            })
    }

    override fun onClick(view: View?) {
        // Ids are compared against the bound views' ids. Unmatched ids and a null view do nothing.
        val viewId = view?.id
        when (viewId) {
            binding.contentLayout.id -> {
                // When the room is disconnected, the tap hides the stale strip instead of opening
                // a call screen.
                if (inLiveViewModel.isRoomConnected()) {
                    if (isCallReceived) {
                        startActivity(Intent(this, InLiveActivity::class.java))
                    } else {
                        startActivity(Intent(this, RingingActivity::class.java))
                    }
                } else binding.contentLayout.visibility = View.GONE
            }

            binding.rightIcon.id -> {
                ShareUtils.shareApp(this)
                eventTracker.logEvent("app_shared_android")
            }

            binding.leftIcon.id -> {
                val dialog = ShareDialogFragment()
                // The dialog is shown on the fragment manager of the activity held in
                // AppContextHolder, not necessarily this one.
                dialog.show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager, "")
            }

            binding.fabIcon.id -> {
                eventTracker.logEvent("testimonial_clicked_android")
                val testimonialUrl = CallStateHolder.testimonialUrl
                // A null URL, left when the country has no configured entry, makes the tap only
                // log the event.
                testimonialUrl?.let { DeepLinkHandler.openInTrustedWebActivity(it) }
            }

            R.id.drawer -> {
                DeepLinkHandler.openUrl("/settings")
            }
        }
    }

    // Fetches FCM token asynchronously
    private fun fetchFCMToken() {
        val fcm = FirebaseMessaging.getInstance()
        // The token arrives asynchronously, and handleFcmTokenTask decides whether to upload it.
        fcm.token.addOnCompleteListener { handleFcmTokenTask(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initUI, which reads it immediately.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_call)
        initUI()
    }

    override fun onStart() {
        super.onStart()
        // Re-registered on every start, so the strip stays clickable after the activity returns to
        // the foreground.
        binding.apply { contentLayout.setOnClickListener(this@CallCallActivity) }
    }
}
