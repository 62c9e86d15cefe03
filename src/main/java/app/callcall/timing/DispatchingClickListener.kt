package app.callcall.timing

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.feed.widget.CommentWidgetView
import app.utils.show
import app.utils.PermissionUtils
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.shuru.live.beforelive.data.MeetingTypes
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.util.ShuruListener
import com.android.shuru.live.util.ShuruVideoParticipant
import com.android.shuru.live.util.getLastPathParam
import com.android.zero.feed.data.models.User
import com.android.zero.live.beforelive.presentation.LiveLandingActivity
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.ui.notifications.NotificationsFragment
import app.utils.LoginNavigator
import deeplink.LiveCallHelper

/**
 * A View.OnClickListener implementation that holds a target object and an
 * integer tag, and runs the click action that belongs to that target.
 *
 * @param target The fragment, activity or view the click acts on.
 * @param tag Selects which click action runs.
 */
class DispatchingClickListener(val target: Any, val tag: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tag) {
            // Tag 0 expects a LinkDetailFragment and a SwitchCompat view. Either switch state
            // calls deactivateLink and tracks the same event.
            0 -> {
                val fragment = target as LinkDetailFragment
                // The progress bar is shown before the view-model call.
                fragment.binding.progressBar.show()
                val checked = (v as SwitchCompat).isChecked
                if (!checked) {
                    fragment.viewModel.deactivateLink()
                } else if (checked) {
                    fragment.viewModel.deactivateLink()
                }
                fragment.eventTracker.logEvent("link_deactivated_android")
            }
            1 -> {
                // Tag 1 does nothing when no comment listener is set. The id and next-page URL may
                // be null and are passed along as they are.
                val widget = target as CommentWidgetView
                val listener = widget.listener
                if (listener != null) {
                    val id = widget.config?.commentWidgetDataConfig?.id
                    val nextUrl = widget.config?.commentWidgetDataConfig?.commentData?.nextData?.url
                    if (id != null && nextUrl != null) listener.loadComments(id, nextUrl)
                }
            }
            // Tag 2 expects a LiveLandingActivity and starts InLiveActivity from it, in the room
            // its landing data found (a listener of a live, a participant of a meeting); with no
            // active room (not live) there is nothing to join. A call offer rings the link's
            // owner instead, the call made on the handle the link ends with.
            2 -> {
                val activity = target as LiveLandingActivity
                val data = activity.viewModel.value.liveLandingData ?: return
                if (data.meetingTypes == MeetingTypes.Companion.CALL) {
                    val link = activity.intent.dataString ?: activity.intent.getStringExtra("url")
                    val handle = link?.getLastPathParam() ?: return
                    if (!PermissionUtils.checkMicPermission(activity)) return
                    CallToUser.name = data.userHandleResponse.name
                    CallToUser.userId = handle
                    RingingActivity.start(User(name = CallToUser.name, userId = handle, imageUrl = null), activity, handle, link, false)
                    return
                }
                val room = data.roomDetails?.takeIf { it.active } ?: return
                StartLiveIntent.apply {
                    roomId = room.roomId
                    msRoomId = room.roomTPId
                    liveSelfUser = activity.viewModel.value.selfUser
                    meetingTypes = data.meetingTypes
                    rolesTypes = if (data.meetingTypes == MeetingTypes.Companion.LIVE) ShuruListener else ShuruVideoParticipant
                    isOpen = false
                    metaData = LiveCallHelper.createSelfMetaData()
                }
                activity.startActivity(Intent(activity, InLiveActivity::class.java))
            }
            else -> {
                val fragment = target as NotificationsFragment
                val context = fragment.context
                // With no context the fragment is not attached, so no navigation happens.
                if (context != null) {
                    val activity = fragment.requireActivity()
                    LoginNavigator.startLoginActivity(context, activity, fragment)
                }
            }
        }
    }
}
