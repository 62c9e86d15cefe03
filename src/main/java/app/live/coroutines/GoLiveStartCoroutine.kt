/*
 * Starts a live session from the text typed on the go-live screen. When the view model returns a
 * started room, its ids, the host user and metadata go into the shared StartLiveIntent object, the
 * in-live screen opens and this screen closes. A null result leaves the user on the go-live
 * screen.
 */
package app.live.coroutines

import com.android.shuru.live.beforelive.data.MeetingTypes
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.util.ShuruHostLive
import com.android.zero.live.beforelive.presentation.GoLiveActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import deeplink.LiveCallHelper

suspend fun GoLiveStartCoroutine(activity: GoLiveActivity) {
    val title =
        activity.viewModel.value.starLive(activity.binding.editText.text.toString())

    if (title != null) {
        // The started room is handed to the in-live screen, which opens it with the host's role.
        StartLiveIntent.apply {
            roomId = title.roomId
            msRoomId = title.roomTPId
            liveSelfUser = activity.viewModel.value.selfUser
            meetingTypes = MeetingTypes.Companion.LIVE
            rolesTypes = ShuruHostLive
            // Starts as false; the ringing screen's RTC collector sets it to true once peers join.
            isOpen = false
            metaData = LiveCallHelper.createSelfMetaData()
        }
        InLiveActivity.start(activity)
        activity.finish()
    }
}
