/*
 * Shows the user's own call link page. On view creation it restores a cached user from shared
 * preferences and styles the copy, frame and call views. For a non-anonymous user it also observes
 * the profile LiveData and requests fresh profile data. Profile updates come back through the
 * companion onUserChanged, which replaces user, refreshes the link text and re-saves the user when
 * it is the current one. Clicks are routed by view id to copy, share, go back or open the link;
 * copy, share and open first pass UserActions.checkLogin.
 */
package com.android.zero.call

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.profile.ProfileViewModel
import app.databinding.ToolbarLayoutBinding
import deeplink.DeepLinkHandler
import com.bumptech.glide.Glide
import app.callbacks.ViewStateObserver
import data.json.JsonMapper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.utils.AnalyticsFacade
import app.utils.AppPreferences
import app.utils.ShareUtils
import app.utils.UserActions
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.isCurrentUser
import v4.AppContextHolder

class MyCallLinkFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: ToolbarLayoutBinding
    /**
     * Resolved through Koin on first access only; LazyThreadSafetyMode.NONE adds no locking, so
     * first access is expected on the main thread.
     */
    private val profileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ProfileViewModel>()
    }
    /**
     * Null until initUI parses a cached user or onUserChanged delivers one; the copy and share
     * branches dereference it with !!, so they rely on it being set by then.
     */
    var user: User? = null

    fun initUI() {
        // Restore the cached user from the stored preferences
        val sharedPreferences = AppContextHolder.context.getSharedPreferences(
            "USER_PREF",
            Context.MODE_PRIVATE
        )
        // The empty-string default makes a missing key behave like an empty entry, so user stays
        // null instead of parsing nothing.
        val userString = sharedPreferences.getString("user_object", "")
        user = if (userString.isNullOrEmpty()) null else JsonMapper.fromJson(
            userString,
            User::class.java
        )
        // Html.fromHtml renders the markup inside the string resource, so the card label can carry
        // formatting.
        binding.contactCardText.text = Html.fromHtml(context?.getString(R.string.view_call_card))
        binding.ShuruBaatIntroImage.apply {
            Glide.with(this).load(getString(R.string.shuru_baat_link)).into(this)
        }
        // Sizes go through dpToPx so corner radii and stroke widths scale with screen density; the
        // three views differ only in the colours and sizes passed.
        binding.copyLinkText.background = createBackground(
            R.color.grey_F4F4F4,
            dpToPx(10f),
            dpToPx(1f),
            R.color.grey_CECECE,
            requireContext()
        )
        binding.contentFrame.background = createBackground(
            0,
            dpToPx(50f),
            dpToPx(1f),
            R.color.transparent_black_60,
            requireContext()
        )
        binding.callLinkText.background = createBackground(
            R.color.whatsapp_green,
            dpToPx(50f),
            0,
            0,
            requireContext()
        )
        // isAnon == false treats both true and null as anonymous; those users, and a missing user,
        // skip the profile fetch, so copyLinkText keeps its layout text.
        user?.let {
            if (it.isAnon == false) {
                // Tied to viewLifecycleOwner so updates stop when the view is destroyed rather
                // than when the fragment is.
                profileViewModel.userProfile.observe(viewLifecycleOwner, ViewStateObserver(this, 1))
                profileViewModel.getProfileData(
                    it.userId, false
                )
            }
        }
        eventTracker.logEvent("call_link_my_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding must be assigned before initUI and setOnClickListeners, which both read the
        // lateinit property and would throw UninitializedPropertyAccessException otherwise.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_call_link, container, false)

        initUI()
        setOnClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnClickListeners() {
        binding.contentFrame.setOnClickListener(this)
        binding.callLinkText.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.contactCardText.setOnClickListener(this)
        binding.copyLinkText.setOnClickListener(this)
    }

    /**
     * The view argument is asserted non-null, and the branch is chosen by comparing its id against
     * four layout ids.
     */
    override fun onClick(it: View?) {
        if (it!!.id == R.id.copyLink) {
            if (UserActions.checkLogin(requireContext())) {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip text is the configured myLinkText, or the string resource when
                // appConfig, shareTextData or myLinkText is null, then a newline and the call
                // link: "text" plus link "L" gives "text\nL".
                val clip = ClipData.newPlainText(
                    "Call Link",
                    StringBuilder(
                        AppContextHolder.appConfig?.shareTextData?.myLinkText ?: getString(R.string
                            .my_call_link_share_string)
                    )
                        .appendLine()
                        .append(user!!.callLink)
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    requireContext().resources.getText(R.string.link_copied),
                    Toast.LENGTH_SHORT
                ).show()
                AnalyticsFacade.instance.track("call_link_mcopy")
            }
        } else if (it.id == R.id.shuruWhatsapp) {
            if (UserActions.checkLogin(requireContext())) {
                // Builds the same text as the clipboard branch and hands it to ShareUtils with a
                // fixed chooser title.
                val shareString =
                    StringBuilder(
                        AppContextHolder.appConfig?.shareTextData?.myLinkText ?: getString(R.string
                            .my_call_link_share_string)
                    )
                        .appendLine()
                        .append(user!!.callLink)
                        .toString()
                ShareUtils.shareText(
                    requireContext(),
                    shareString,
                    "Call link"
                )
                AnalyticsFacade.instance.track("call_link_mshare")
            }
        } else if (it.id == R.id.ivBackButton) {
            requireActivity().onBackPressed()
        } else if (it.id == R.id.viewContactCard || it.id == R.id.ShuruCallLink) {
            // Unlike copy and share, this branch checks both user and callLink for null before the
            // !! dereferences, so a missing link does nothing.
            if (UserActions.checkLogin(requireContext()) && user != null && user!!.callLink !=
                null
            ) {
                DeepLinkHandler.openInTrustedWebActivity(
                    user!!.callLink!!
                )
                AnalyticsFacade.instance.track("call_link_test")
            }
        }
    }

    /**
     * Reads this.user rather than the parameter; onUserChanged assigns the same object just before
     * calling, so both match on that path.
     */
    fun onProfileResponseReceived(user: User) {
        this.user?.let {
            if (it.isAnon == false) {
                binding.copyLinkText.text = this.user!!.callLink
            } else {
                binding.copyLinkText.text = getString(R.string.login_to_continue)
            }
        } ?: kotlin.run {
            binding.copyLinkText.text = getString(R.string.login_to_continue)
        }
    }

    companion object {
        /** The profile observer (ViewStateObserver kind 1). */
        @JvmStatic
        fun onUserChanged(fragment: MyCallLinkFragment, user: User?) {
            // isAdded guards requireContext, which throws once the fragment is detached; a null
            // user is ignored and the previous user stays in place.
            if (fragment.isAdded && user != null) {
                fragment.user = user
                fragment.onProfileResponseReceived(user)
                // Only the signed-in user's own profile is written back to preferences, keeping
                // the cached user_object in sync for the next initUI.
                if (fragment.isAdded && isCurrentUser(fragment.requireContext(), user.userId)) {
                    AppPreferences.saveUser(fragment.requireContext(), user, false)
                }
            }
        }
    }

    override fun getFragmentName(): String {
        return "MyCallLinkFragment"
    }
}
