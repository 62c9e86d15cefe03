package com.android.zero.call

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import app.network.ApiClient
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.callcall.models.GenericResponse
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.google.gson.Gson
import app.utils.AnalyticsFacade
import app.utils.AppInstallChecker
import app.utils.FeedItemType
import app.utils.PermissionUtils
import app.utils.ShareUtils
import app.utils.hide
import app.utils.isVisible
import app.utils.resolveColor
import app.utils.show
import app.utils.showLongToast
import feed.helper.WidgetHelper.loadImage
import app.common.callbacks.GenericBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.feed.widget.WidgetView
import callstate.CallStateHolder
import feed.listener.WidgetListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.databinding.CallLogBinding
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import org.json.JSONObject
import app.callcall.timing.LinkDetailFragment
import v4.AppContextHolder
import app.base.BaseActivity

/**
 * Renders one call-log entry as a feed widget and handles its buttons: audio and video call, a
 * report menu, expanding the row, deleting the log and opening the link's details.
 */
class CallLogWidgetView : ConstraintLayout, WidgetView<CallLogViewConfig, WidgetListener>,
    View.OnClickListener {

    private var binding: CallLogBinding

    /**
     * Set only by updateView; formatUserDetails, the click handlers, startCall and checkIsAnon all
     * read it, so updateView must run before any of them, or the lateinit access throws.
     */
    private lateinit var data: CallLogDataConfig

    /**
     * Background scope on the IO dispatcher; the delete and manage-link requests run here, and the
     * report call is handed the same scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * The layout is inflated without attaching, then added by hand so that the binding can be
     * built from that exact child view.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.caller_log_layout, this, false)
        addView(view)
        binding = CallLogBinding.bind(view)
        // The widget fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        initUI()
    }

    /**
     * Visibility is set in several steps and the last call wins: the call button is always shown
     * in the end, and the more-options icon depends only on mImage. For example, an anonymous user
     * with an empty mImage ends with the call button shown and more options hidden.
     */
    private fun formatUserDetails(data: CallLogDataConfig) {
        // Only the first user is shown; a null or empty list skips the avatar and the anonymous
        // branch.
        val user = data.users?.firstOrNull()
        user?.let {
            binding.ivUserImage.bindUser(it, 30, false)
            if (it.isAnon == true){
                binding.ivCallButton.hide()
                binding.ivMoreOptions.show()
            }else {
                binding.ivMoreOptions.hide()
            }
        }

        binding.tvUserDetail1.text = data.displayName
        binding.tvUserDetail2.hide()
        binding.ivCallButton.show()
        if (data.mImage.isNullOrEmpty())
            binding.ivMoreOptions.hide()
        else{
            binding.ivMoreOptions.show()

        }

        binding.logTime.text = data.time
        binding.logTag.text = data.tag.text
        // When the tag has no stroke colour, the fixed hex string passed here is used instead.
        binding.logTag.setTextColor(
            resolveColor(
                0,
                context,
                data.tag.strokeColor?.sColor ?: "#65C466"
            )
        )
        // The icon is shown first, so a view reused from an earlier entry gets its icon back, and
        // is hidden again only when the tag has no drawable.
        binding.logImage.show()
        if (data.tag.leftDrawable.isNullOrEmpty())
            binding.logImage.hide()
        else
            binding.logImage.loadImage(data.tag.leftDrawable)
    }

    fun initUI() {
        setOnClickListeners()
    }

    /**
     * Every registered view sends its click here, and the click is routed by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            binding.audioCall.id -> {
                // While a room is active, no second call starts, and the return also skips the
                // analytics events below.
                if (StartLiveIntent.isRoomActive) {
                    context.showLongToast("You are on another call")
                    return
                }

                // Both events are tracked whatever startCall then does, including when it only
                // shows the invite sheet.
                startCall(false)
                // Analytics
                AnalyticsFacade.instance.track("audio_call_android")
                AnalyticsFacade.instance.track("call_clicked_logs")
            }

            binding.videoCall.id -> {
                if (StartLiveIntent.isRoomActive) {
                    context.showLongToast("You are on another call")
                    return
                }

                startCall(true)
                // Analytics
                AnalyticsFacade.instance.track("video_call_android")
                AnalyticsFacade.instance.track("call_clicked_logs")
            }

            binding.ivMoreOptions.id -> {
                val popupMenu =
                    PopupMenu(context, binding.ivMoreOptions)
                popupMenu.menuInflater.inflate(
                    R.menu.report_post, popupMenu.menu
                )
                // Any menu item leads to the same report of the first user; if there is no user,
                // an empty id is sent. The context must be an Activity for the cast to work.
                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    AppInstallChecker.reportItem(
                        context as Activity,
                        FeedItemType.user,
                        data.users?.firstOrNull()?.userId ?: "",
                        scope
                    )
                    true
                }
                popupMenu.show()
            }

            binding.root.id -> {
                // A tap on the row toggles the extra action panel.
                if (binding.advance.isVisible()) {
                    binding.advance.hide()
                } else binding.advance.show()
            }

            binding.deleteLog.id -> {
                // Runs off the main thread, which is why the reload flag is set with postValue.
                // Any exception, and a missing sessionId, leave the list unchanged.
                scope.launch {
                    try {
                        if (data.sessionId == null)
                            return@launch
                        val api = ApiClient.createService("https://api.calls.example")
                        val response = api.deleteMeetingLog(data.sessionId!!)
                        if (response.isSuccessful) {
                            CallStateHolder.reloadCallLogs.postValue(true)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            binding.manageLink.id -> {
                // Fetches the link by id. On success, its details are added on top of the
                // activity's content view and put on the back stack. Failures are handled in the
                // else branch.
                scope.launch {
                    try {
                        if (data.linkId == null)
                            return@launch
                        val api = ApiClient.createService("https://api.calls.example")
                        val response = api.getLink(data.linkId!!)
                        response?.apply {
                            if (isSuccessful) {
                                AppInstallChecker.addFragment(
                                    (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
                                    LinkDetailFragment.newInstance(body() as MyLinkItemDataConfig),
                                    android.R.id.content, addToBackStack = true, replace = false
                                )

                            } else {
                                // Reads the error body as JSON, maps it to GenericResponse and
                                // posts its message. Parse errors are caught and dropped here.
                                try{
                                val errorBody =
                                    errorBody()?.string()?.let { JSONObject(it) }
                                val apiError = Gson().fromJson(
                                    errorBody?.toString(),
                                    GenericResponse::class.java
                                )
                                CallStateHolder.errorMessage.postValue(apiError.message)
                            }catch (e: Exception)
                                {}
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Chooses between three paths. With no url, it falls back to checkIsAnon. With native calling
     * enabled and the first user's isLive exactly false, it rings in the app. Otherwise it opens
     * the user's cUrl. An isLive of null fails the false check, so that case takes the deep link.
     */
    private fun startCall(isVideoType: Boolean = true) {
        if (data.url != null) {
            // Native calling is used only when enabled and the user is not live
            if (LiveCallHelper.nativeEnabled && data.users?.firstOrNull()?.isLive == false) {
                if (PermissionUtils.checkMicPermission(activity = AppContextHolder.activityContext as Activity)) {
                    // Fills the shared CallToUser fields from the first user before
                    // RingingActivity starts, so the ringing screen sees this user.
                    val user = data.users?.get(0)!!
                    CallToUser.name = user.name
                    CallToUser.userId = user.userId
                    CallToUser.location = user.location?.displayLocation
                    CallToUser.userImage = user.imageUrl
                    CallToUser.profession = user.profession
                    RingingActivity.start(
                        user,
                        AppContextHolder.activityContext as Activity,
                        data.linkId,
                        null,
                        isVideoCall = isVideoType
                    )
                }
                // Returns even when the microphone check fails, so a denied permission never falls
                // through to the deep link.
                return
            }
            DeepLinkHandler.openUrl(data.users?.firstOrNull()?.cUrl)
        } else {
            checkIsAnon()
        }
    }

    /**
     * Returns true only when the list holds exactly one user whose isAnon is true. In that case it
     * shows an invite sheet whose positive button shares the app. With two users, or a single user
     * who is not anonymous, it returns false and shows nothing.
     */
    fun checkIsAnon(): Boolean {
        val user = data.users
        if (user.isNullOrEmpty() || user.size > 1 || user[0].isAnon != true)
            return false
        val userDetails = data.users?.get(0)!!
        GenericBottomSheet.newInstance(
            String.format(context.getString(R.string.user_no_shuru_title), userDetails.name),
            String.format(context.getString(R.string.user_no_shuru_des), userDetails.name),
            context.getString(R.string.invite),
            callback = object : GenericBottomSheet.Callback {
                override fun oPositiveClick() {
                    ShareUtils.shareApp(context)
                }

                override fun oNegativeClick() {
                }
            }
        ).show(
            (AppContextHolder.activityContext as BaseActivity).supportFragmentManager,
            "GenericBottomSheet"
        )
        return true
    }


    /**
     * All six views share this listener, and onClick tells them apart by id.
     */
    fun setOnClickListeners() {
        binding.audioCall.setOnClickListener(this)
        binding.videoCall.setOnClickListener(this)
        binding.ivMoreOptions.setOnClickListener(this)
        binding.root.setOnClickListener(this)
        binding.deleteLog.setOnClickListener(this)
        binding.manageLink.setOnClickListener(this)
    }

    /**
     * Stores the new entry and redraws it; this is what makes data valid for later clicks.
     */
    override fun updateView(widgetConfig: CallLogViewConfig) {
        data = widgetConfig.callLogDataConfig
        formatUserDetails(data)

    }

    /**
     * Payload updates and listener changes are ignored; only updateView changes what is shown.
     */
    override fun updateViewWithPayload(widgetConfig: CallLogViewConfig, payload: Any?) {

    }

    override fun updateListener(listener: WidgetListener) {

    }
}
