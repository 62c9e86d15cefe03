/*
 * Shows a call page for one other user and lets the viewer place an audio or video call, copy or
 * share that user's call link, or save them as a contact. onViewCreated reads the arguments and
 * calls loadPage. If a User was passed, loadPage puts it into LiveCallViewModel and observes it
 * with ProfileUpdateObserver. If only a call id is known, it fetches the link data first, stores
 * linkData and its owner, and runs loadPage again. Clicks go through onClick. A call goes through
 * the mic check and startCall, which fills CallToUser before opening RingingActivity, and
 * isVideoCall carries the chosen call type across a permission request.
 */
package app.live.coroutines

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.databinding.ProfileInfoBinding
import app.network.ApiClient
import app.utils.AnalyticsFacade
import app.utils.AppInstallChecker
import app.utils.AppPreferences
import app.utils.PermissionUtils
import app.utils.ShareUtils
import app.utils.applyBackgroundColor
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.makeInvisible
import app.utils.show
import app.utils.showLongToast
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.zero.R
import com.android.zero.callcall.ui.ProfileUpdateObserver
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.feed.data.models.User
import com.android.zero.live.beforelive.presentation.GoLiveViewModel
import com.android.zero.live.beforelive.presentation.LiveCallViewModel
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveViewModel
import contacts.SaveContactFragment
import deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import v4.AppContextHolder

/**
 * The fragment is its own click listener, so every click handler it sets goes to onClick, which
 * picks the action by which bound view was clicked.
 */
class LiveCallFragment : BaseCallFragment(R.layout.live_call_fragment), View.OnClickListener {

    companion object {
        fun newInstance(
            link: String? = null,
            callId: String? = null,
            autoCallInp: Boolean = false
        ): LiveCallFragment = LiveCallFragment().apply {
            arguments = Bundle().apply {
                // When a link is given its extracted id wins and callId is ignored, so
                // newInstance(link = L, callId = C) stores the id taken from L.
                putString("call_id", if (link != null) DeepLinkHandler.extractId(link) else callId)
                putString("call_link", link)
                putBoolean("auto_call", autoCallInp)
            }
        }

        // For a known user (UserCallWidgetView): the page reads it from "user".
        fun newInstance(user: User): LiveCallFragment =
            newInstance(Bundle().apply { putParcelable("user", user) })

        // For ready-made arguments (UserActions puts the user under "user").
        fun newInstance(args: Bundle): LiveCallFragment = LiveCallFragment().apply { arguments = args }
    }

    /**
     * Assigned in onViewCreated; any method touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileInfoBinding

    /**
     * Either comes from the "user" argument or is replaced by the owner of the fetched link;
     * startCall reads it when the call is placed.
     */
    @JvmField var user: User? = null
    private var callId: String? = null
    @JvmField var callLink: String? = null

    /**
     * Initialised only in the user branch of loadPage, so code must not read it before that branch
     * has run.
     */
    private lateinit var viewModel: LiveCallViewModel

    private val goLiveViewModel: GoLiveViewModel by viewModels()

    private val inLiveViewModel: InLiveViewModel by viewModels()

    /**
     * Assigned only from the link fetch response; updateCallButtons and the link and contact
     * actions read availability, message, owner and URL from it.
     */
    private var linkData: MyLinkItemDataConfig? = null
    /**
     * Remembers the last chosen call type so onRequestPermissionsResult can start the same kind of
     * call after a grant.
     */
    private var isVideoCall = true

    // ── View Setup ────────────────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ProfileInfoBinding.bind(view)

        user = arguments?.getParcelable("user")
        arguments?.getString("user_id")

        // callLink stays null for fragments built from a User bundle or from a call id without a
        // link.
        callId = arguments?.getString("call_id")
        callLink = arguments?.getString("call_link")

        loadPage()
    }

    private fun loadPage() {
        // Stays visible until updateCallButtons hides it.
        binding.progressBar.visibility = View.VISIBLE
        binding.copyIcon.applyBackgroundColor("#F0EEF8", 12f.dpToPx(), 0, 0)
        binding.menuIcon.applyBackgroundColor("#F0EEF8", 12f.dpToPx(), 0, 0)
        binding.addContactIcon.applyBackgroundColor("#F0EEF8", 12f.dpToPx(), 0, 0)

        // The user is checked first, so arguments holding both a user and a call id never trigger
        // a fetch.
        if (user != null) {
            // ViewModelProvider(this) returns the same fragment-scoped instance if loadPage runs a
            // second time after the fetch.
            viewModel = ViewModelProvider(this)[LiveCallViewModel::class.java]
            viewModel.userLiveData.value = user!!
            // The fetch path can re-enter here after the view is gone, and viewLifecycleOwner
            // throws when there is no view, so it returns first.
            view ?: return
            viewModel.userLiveData.observe(viewLifecycleOwner, ProfileUpdateObserver(this, 3))

        } else if (callId != null) {
            // Only the call id is known: fetch the link owner, then load the page again
            try {
                // The outer try/catch only covers starting the coroutine. Request errors inside the
                // launched block are caught at the request and handled as a failed fetch.
                lifecycleScope.launch {
                    val service = ApiClient.createService("https://api.acme.example")
                    val response = try {
                        // callId was checked non-null by the branch condition and is only assigned
                        // in onViewCreated.
                        service.getLink(callId!!)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so lifecycle cancellation stops the coroutine;
                        // any other error becomes null and follows the failed-fetch path below.
                        if (e is CancellationException) throw e
                        null
                    }
                    if (response != null && response.isSuccessful) {
                        // A null body leaves user null and falls to the placeholder branch.
                        linkData = response.body()
                        user = linkData?.user
                        if (user != null) {
                            // user is now set, so this second pass takes the user branch and does
                            // not fetch again.
                            loadPage()
                        } else {
                            // With no owner, the buttons are still set from linkData, and a
                            // placeholder avatar and name are shown.
                            updateCallButtons()
                            binding.userImage.bind(null, "F", 40f.dpToPx())
                            binding.userName.text = "Acme user"
                        }
                    } else {
                        // Covers both an error response and a thrown request; the page shows a
                        // toast and closes itself.
                        context?.showLongToast("Unable to load contact page")
                        activity?.onBackPressed()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * When linkData is null the right side is null, so this is true only if the stored uid is also
     * null.
     */
    private fun isSelfCall(): Boolean = AppPreferences.getUid(requireContext()) == linkData?.user?.userId

    // Not private: ProfileUpdateObserver (kind 3) calls it once the user is shown.
    fun updateCallButtons() {
        // Logs on every call, so each update from the observer logs again.
        getEventTracker().logEvent("call_page")
        binding.progressBar.makeInvisible()
        binding.statusText.text = linkData?.availMessage

        // Both must hold: isAvailable null or false, or a self link, takes the greyed-out branch.
        if (linkData?.isAvailable == true && !isSelfCall()) {
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(AppContextHolder.context, R.drawable.ic_secure),
                null, null, null
            )
            binding.mediaFrame.background =
                createBackground(0, 20, 0, 0, requireContext(), "#0098FF", "#4636FC")
            binding.contentFrame.background =
                createBackground(0, 20, 0, 0, requireContext(), "#0098FF", "#4636FC")
            // Listeners are attached only here and cleared in the else branch, so greyed frames
            // ignore taps.
            binding.mediaFrame.setOnClickListener(this)
            binding.contentFrame.setOnClickListener(this)
            binding.addContactLL.show()
        } else {
            binding.addContactLL.hide()
            binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.secure_call))
            binding.mediaFrame.background =
                createBackground(0, 20, 0, 0, requireContext(), "#C7C7C7", "#C7C7C7")
            binding.contentFrame.background =
                createBackground(0, 20, 0, 0, requireContext(), "#C7C7C7", "#C7C7C7")
            // Replaces the availMessage set above for the viewer's own link.
            if (isSelfCall()) {
                binding.statusText.text = "You can't call to yourself, ask your friend to call you"
                getEventTracker().logEvent("self_call_page")
            }
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.mediaFrame.setOnClickListener(null)
            binding.contentFrame.setOnClickListener(null)
        }
    }

    // ── View Logic ────────────────────────────────────────────────────────────
    override fun getFragmentName(): String = LiveCallFragment::class.java.simpleName

    override fun onClick(v: View?) {
        when (v) {
            // mediaFrame starts an audio call and contentFrame a video call.
            binding.mediaFrame -> {
                AnalyticsFacade.instance.track("audio_call_android")
                isVideoCall = false
                activity?.let { act ->
                    if (PermissionUtils.checkMicPermission(act)) {
                        if (!inLiveViewModel.isRoomConnected()) {
                            startCall(isVideoCall)
                        } else {
                            context?.showLongToast("You are on another call ")
                        }
                    }
                }
            }
            binding.contentFrame -> {
                AnalyticsFacade.instance.track("video_call_android")
                isVideoCall = true
                activity?.let { act ->
                    if (PermissionUtils.checkMicPermission(act)) {
                        if (!inLiveViewModel.isRoomConnected()) {
                            startCall(isVideoCall)
                        } else {
                            context?.showLongToast("You are on another call ")
                        }
                    }
                }
            }
            binding.tagRow -> {
                // With no link URL nothing is copied, but the share event below is still logged.
                linkData?.linkUrl?.let { link ->
                    val shareBody = StringBuilder().append("\n").append(link)
                    // The clip text is a newline followed by the link.
                    val clip = ClipData.newPlainText("Call Link", shareBody)
                    val clipboard = AppContextHolder.context
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        AppContextHolder.context,
                        AppContextHolder.context.resources.getText(R.string.link_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsFacade.instance.track("call_link_mcopy")
                }
                getEventTracker().logEvent("call_link_shared")
            }
            binding.footerRow -> {
                linkData?.linkUrl?.let { link ->
                    requireContext().let { ctx ->
                        val shareBody = (AppContextHolder.appConfig?.shareTextData?.myLinkText
                            ?: ctx.getString(R.string.my_call_link_share_string)) + "\n" + link
                        ShareUtils.shareText(ctx, shareBody, "Call link")
                        AnalyticsFacade.instance.track("call_link_mshare")
                    }
                }
                getEventTracker().logEvent("call_link_shared")
            }
            binding.addContactLL -> {
                // Requires the current activity context to be a BaseActivity; otherwise the cast
                // throws ClassCastException.
                val act = AppContextHolder.activityContext as BaseActivity
                val manager = act.supportFragmentManager
                val name = linkData?.user?.name
                val link = linkData?.linkUrl
                AppInstallChecker.addFragment(
                    manager,
                    SaveContactFragment().apply {
                        arguments = Bundle().apply {
                            putString("name", name)
                            putString("fixline_link", link)
                        }
                    },
                    android.R.id.content, true, true, null, true
                )
            }
        }
    }

    // ── Call Logic ────────────────────────────────────────────────────────────
    private fun startCall(isVideoCall: Boolean) {
        // Checked again because the permission callback reaches startCall without going through
        // onClick.
        if (inLiveViewModel.isRoomConnected()) {
            context?.showLongToast("You are on another call")
            return
        }
        // Copied into a local val so the smart cast holds while the mutable field could change.
        val otherUser = user
        if (otherUser != null) {
            // A user who is live can't be called; the toast points the viewer to join the live
            // show instead.
            if (otherUser.isLive) {
                context?.showLongToast("${otherUser.capitalName} is doing a Live Show, Please join Live")
                return
            }
            // The static CallToUser fields are filled before RingingActivity.start is called, and
            // the callee's location is reduced to its displayLocation text.
            CallToUser.name        = otherUser.name
            CallToUser.userId      = otherUser.userId
            CallToUser.location    = otherUser.location?.displayLocation
            CallToUser.userImage   = otherUser.imageUrl
            CallToUser.profession  = otherUser.profession
            // callId and callLink may be null here, for example when the page was opened from a
            // User.
            RingingActivity.start(otherUser, AppContextHolder.activityContext as Activity, callId, callLink, isVideoCall)
        }
    }

    override fun onDestroyView() { super.onDestroyView() }

    // ── Permissions Logic ─────────────────────────────────────────────────────
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        if (requestCode == 1073) {
            // An empty result array, as from a cancelled request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCall(isVideoCall = isVideoCall)
            } else {
                // Each denial raises the stored count by one, for example 2 becomes 3, in the
                // PERSIST_PREF preferences.
                val counted = requireContext().getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
                    .getInt("audio_per_denied_count", 0)
                requireContext()
                    .getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
                    .edit().putInt("audio_per_denied_count", counted + 1).apply()
                context?.showLongToast("Audio permission is required to make a call")
            }
        }
    }

    // ── Lifecycle Logic ───────────────────────────────────────────────────────
    override fun onResume() { super.onResume() }
}
