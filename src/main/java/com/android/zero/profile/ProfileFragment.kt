/*
 * Shows a user's profile screen, taking the uid from the "uid" argument or, failing that, the
 * stored uid, and treating the page as either the viewer's own or someone else's. onCreateView
 * registers the LiveData observers, inflates and wires the binding once, then runs initUI and
 * loadProfile in that order, because loadProfile writes to views that initUI has already set up.
 * loadProfile either shows the login prompt or asks ProfileViewModel for data and renders any
 * cached value. onProfileResponseReceived then embeds a ListFeedFragment headed by a profile
 * widget. The user field is shared by rendering, the overflow menu and the block dialog callback,
 * which flips isBlocked and renders again.
 */
package com.android.zero.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.callbacks.GenericBottomSheet
import app.common.callbacks.ObserverDispatcher
import app.databinding.ProfileBinding
import app.onboard.language.ProfileAddressObserver
import app.utils.AppPreferences
import app.utils.FeedItemType
import app.utils.UserActions
import app.utils.createBackground
import app.utils.hide
import app.utils.isCurrentUser
import app.utils.isVisible
import app.utils.pxToDp
import app.utils.AppInstallChecker
import app.utils.setClickListener
import app.utils.addFragmentToViewId
import app.utils.show
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.callcall.ui.FeedUpdateObserver
import com.android.zero.callcall.ui.ProfileUpdateObserver
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.ProfileWidgetDataConfig
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import deeplink.DeepLinkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.utils.LoginNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProfileFragment : BaseFragment(R.layout.fragment_profile), View.OnClickListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Uid of the profile shown. It is set in onCreate and may be swapped for the stored uid in
     * loadProfile when it equals the guest uid.
     */
    var profileUid: String? = null
    /**
     * Last user rendered here. The menu reads its id and blocked state, and the block callback
     * changes isBlocked on it.
     */
    var user: User? = null

    lateinit var observer: Observer<Any?>

    // binding
    lateinit var binding: ProfileBinding
    /**
     * Resolved on first access with no locking, so it is only safe to touch from the main thread.
     */
    val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ProfileViewModel>()
    }
    /**
     * Scope handed to reportItem in onMenuItemClick.
     */
    val coroutineScope = CoroutineScope(kotlinx.coroutines.Job() + Dispatchers.IO)

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun newInstance(uid: String?): ProfileFragment {
            val profileFragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            profileFragment.arguments = bundle
            return profileFragment
        }
    }

    override fun getFragmentName(): String {
        return "ProfileFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileUid = arguments?.getString("uid") ?: AppPreferences.getUid(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Only the viewer's own profile listens for address changes, and the listener runs in the
        // view lifecycle scope.
        if (isSelfProfile()) {
            viewLifecycleOwner.lifecycleScope.launch {
                ProfileAddressObserver(this@ProfileFragment).also {
                    ProfileAddressManager.getInstance(requireContext()).listenProfile(it)
                }
            }
        }

        profileViewModel.userProfile.observe(viewLifecycleOwner, FeedUpdateObserver(this, 3))
        observer = ProfileUpdateObserver(this, 5)
        ProfileUpdateViewModel.updateEvents.observe(viewLifecycleOwner, observer)
        ProfileUpdateViewModel.errorEvents.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this, 5)
        )

        // When binding is already set, for example on return from the back stack, the existing
        // root is returned and initUI and loadProfile are skipped. The observers above are still
        // attached to the new view lifecycle.
        if (this::binding.isInitialized && binding.root != null) return binding.root

        val binding = ProfileBinding.bind(inflater.inflate(R.layout.fragment_profile, container, false))
        this.binding = binding

        // Every view wired here is handled in onClick, which dispatches on view id.
        binding.createAccountView.loginCta.setOnClickListener(this)
        binding.createAccountView.signINCTA.setOnClickListener(this)
        binding.drawerSettings.setOnClickListener(this)
        binding.createAccountView.loginCta.setClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)

        initUI()
        loadProfile()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * True only when the USER_PREF login flag is set and isCurrentUser matches profileUid. A
     * logged-out viewer never counts as self, even for their own uid.
     */
    fun isSelfProfile(): Boolean {

        val context = requireContext()

        val isUserLogin = context.getSharedPreferences(
            "USER_PREF", Context.MODE_PRIVATE
        ).getBoolean("PREF_IS_USER_LOGIN", false)

        if (!isUserLogin) return false

        return isCurrentUser(context, profileUid)
    }

    fun initUI() {

        if (isSelfProfile()) {
            binding.pageTitle.text = getString(R.string.your_profile)
            binding.drawerSettings.visibility = View.VISIBLE
            binding.backButton.hide()
            getEventTracker().logEvent("self_profile")
        } else {
            binding.pageTitle.text = getString(R.string.profile)
            binding.drawerSettings.visibility = View.GONE

            binding.backButton.show()
            binding.menuButton.show()
            // With the back button shown, the title is centred in its parent. The cast requires
            // the title's layout params to be RelativeLayout.LayoutParams.
            binding.pageTitle.layoutParams = binding.pageTitle.layoutParams.let {
                it as RelativeLayout.LayoutParams
                it.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                it
            }

            val context = requireContext()
            val preferences = context.getSharedPreferences(
                "PERSIST_PREF",
                Context.MODE_PRIVATE
            )

            // The guest uid from PERSIST_PREF is left out of the others_profile event. A missing
            // key yields null, which never equals a non-null profileUid.
            val guestUid = preferences.getString("GUEST_UID_KEY", null)
            if (profileUid != guestUid) {
                getEventTracker().logEvent("others_profile")
            }
        }

        binding.createAccountView.loginCta.background =
            createBackground(R.color.purple_primary, 60f.pxToDp(), 0f.pxToDp(), 0, requireContext())
        binding.createAccountView.signINCTA.background =
            createBackground(0, 60f.pxToDp(), 3f.pxToDp(), R.color.purple_primary, requireContext())
    }

    override fun onClick(view: View?) {
        // view is asserted non-null. Ids not listed fall through and do nothing.
        when (view!!.id) {
            R.id.drawer_settings -> {
                DeepLinkHandler.openUrl(
                    "https://www.company.example/settings",
                )
            }

            // Login needs an attached context, so the tap does nothing once the fragment is
            // detached.
            R.id.login_cta, R.id.signINCTA -> {
                context?.let {
                    LoginNavigator.startLoginActivity(it, requireActivity(), this)
                }
            }

            R.id.back_button -> {
                requireActivity().onBackPressed()
            }

            R.id.menu_button -> {
                val popupMenu = PopupMenu(requireContext(), binding.menuButton)
                popupMenu.setOnMenuItemClickListener(this)

                popupMenu.inflate(R.menu.report_abuse_action)

                val menu = popupMenu.menu
                val blockUnblock = menu.findItem(R.id.block)

                // The block item reads "unblock" when the shown user is already blocked. With no
                // user loaded, it keeps its default title.
                if (user?.isBlocked == true) {
                    blockUnblock.setTitle(getString(R.string.unblock))
                }
                popupMenu.show()
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // Returns true for handled items so the popup consumes the click. A null item or any other
        // id returns false.
        return when (menuItem?.itemId) {
            R.id.report_abuse -> {
                // The host context is cast to Activity for reportItem, which also receives the
                // fragment's IO scope.
                AppInstallChecker.reportItem(
                    context as Activity,
                    FeedItemType.user,
                    user?.userId ?: "",
                    coroutineScope
                )
                true
            }
            R.id.block -> {
                // Blocking needs a known user id. Without one, the click is still reported as
                // handled.
                if (user?.userId != null) {
                    // Each block action gets its own IO scope, passed to the dialog.
                    val blockScope = CoroutineScope(kotlinx.coroutines.Job() + Dispatchers.IO)
                    if (user != null) {
                        context?.let { context ->
                            UserActions.showBlockDialog(
                                context = context,
                                userId = user?.userId!!,
                                scopeForLogin = blockScope,
                                toBlock = !(user?.isBlocked!!)
                            ) {
                                // Only a confirmed result of true changes state: isBlocked is
                                // flipped locally and the profile is rendered again, which drops
                                // or restores the posts request.
                                if(it == true) {
                                    if (!user?.isBlocked!!) {
                                        user?.isBlocked = true
                                        onProfileResponseReceived(user)
                                    } else {
                                        user?.isBlocked = false
                                        onProfileResponseReceived(user)
                                    }
                                }
                            }
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    fun loadProfile() {

        val context = requireContext()

        // A logged-out viewer opening the default profile (no uid argument) gets the login prompt.
        // Every child fragment is removed so that no earlier feed stays on screen.
        if (!AppPreferences.isUserLoggedIn(context) && arguments?.getString("uid") == null) {
            binding.loginContainer.visibility = View.VISIBLE
            binding.backButton.hide()
            binding.drawerSettings.show()
            childFragmentManager.fragments.forEach {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            return
        }

        // A guest uid is replaced by the stored user uid
        if (profileUid == AppPreferences.getGuestUid(context)) {
            profileUid = AppPreferences.getUid(context)
        }

        // profileUid must be non-null here or the !! throws.
        profileViewModel.getProfileData(profileUid!!, isFirst = true)

        binding.progressBar.visibility = View.VISIBLE

        // If the view model already holds a profile, it is rendered at once rather than waiting
        // for the observer, and stored as user for the menu.
        val localProfile = profileViewModel.userProfile.value

        if (localProfile != null) {
            onProfileResponseReceived(localProfile)
            user = localProfile
        }
    }

    fun onProfileResponseReceived(user: User?) {

        // Returns early when detached, since requireActivity and childFragmentManager would throw.
        if (!isAdded) return

        // A missing profile shows a bottom sheet with only a positive button, which closes the
        // screen with a back press. Subtitle and negative text are passed as null.
        if (user == null) {
            val activity = requireActivity()
            val title = activity.getString(R.string.profile_not_found)
            val positiveText = activity.getString(R.string.okay)
            GenericBottomSheet().apply {
                arguments = Bundle().apply {

                    val args = Bundle().apply {
                        putString("TITLE_TEXT", title)
                        putString("SUBTITLE_TEXT", null)
                        putString("POSITIVE_TEXT", positiveText)
                        putString("NEGATIVE_TEXT", null)
                    }

                    putBundle("ARGS", args)
                }

                callback = object : GenericBottomSheet.Callback {
                    override fun oPositiveClick() {
                        activity.onBackPressed()
                    }

                    override fun oNegativeClick() {}
                }
            }.show(activity.supportFragmentManager, "GenericBottomSheet")
            return
        }

        binding.loginContainer.visibility = View.GONE

        // The profile widget is the only item in the initial list, so it heads the feed.
        val headers = ArrayList<ProfileWidgetDataConfig>()

        headers.add(
            ProfileWidgetDataConfig(
                user.userId,
                "profile",
                user
            )
        )

        // A blocked user gets no posts request, so the feed holds only the header. Otherwise posts
        // come from the endpoint for profileUid.
        val request = if (!user.isBlocked) Request("https://api.service.example/v1/user/${profileUid!!}/posts") else null
        ListFeedFragment().also {
            it.arguments = Bundle().apply {
                FeedListArgument(
                    request = request,
                    listOrientationType = 1,
                    initialList = headers,
                    isForFeed = false
                ).also {
                    putParcelable("arg", it)
                }
            }
            // Each call builds a new ListFeedFragment and hands it to addFragmentToViewId for the
            // flListFragment container.
            addFragmentToViewId(childFragmentManager, it, binding.flListFragment, false, false, 0, 0, true)
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()

        val isUserLogin = context.getSharedPreferences(
            "USER_PREF", Context.MODE_PRIVATE
        ).getBoolean("PREF_IS_USER_LOGIN", false)

        // Handles a return from login: the prompt is still visible but the flag is now set, so the
        // profile is loaded.
        if (isUserLogin && binding.loginContainer.isVisible()) {
            loadProfile()
        }
    }
}
