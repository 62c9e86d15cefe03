/*
 * Starts an outgoing call from the ringing screen. It asks the view model for room data, fills the
 * shared StartLiveIntent object with room, participant, metadata and role settings, then fetches a
 * meeting auth token for that room and role. Finally it resets the connected flag and launches
 * coroutines that connect if needed and observe the call.
 */
package app.live.coroutines

import androidx.lifecycle.lifecycleScope
import callstate.CallStateHolder
import app.network.ApiClient
import com.android.shuru.live.beforelive.data.MeetingTypes
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.data.UserMetaData
import com.android.shuru.live.inlive.data.userColor
import com.android.shuru.live.util.ShuruCallerAudioOnly
import com.android.shuru.live.util.ShuruHostCaller
import com.android.zero.feed.data.models.User
import com.android.zero.live.beforelive.presentation.GoLiveViewModel
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.google.gson.Gson
import deeplink.LiveCallHelper
import kotlinx.coroutines.launch

suspend fun RingingActivity.startCallCoroutine(userId: String, user: User) {
    val model = goLiveViewModel as GoLiveViewModel
    // A null result from starCall ends the function before any intent state is set.
    val roomData = model.starCall(
        userId,
        intent.getBooleanExtra("isVideoCall", true)
    ) ?: return

    // The participant list holds only the remote user; the !! throws if that user is missing.
    val userIds = arrayListOf(remoteUser?.userId!!)

    val jsonData = UserMetaData(
        user.name,
        user.imageUrl,
        user.profession,
        user.location?.displayLocation,
        userColor
    )
    // Profile metadata travels as a JSON string in metaData.
    val json = Gson().toJson(jsonData)
    StartLiveIntent.apply {
        roomId = roomData.roomId
        msRoomId = roomData.roomTPId
        liveSelfUser = LiveCallHelper.createSelfUser()
        participants = userIds
        meetingTypes = MeetingTypes.Companion.CALL
        isOpen = false
        metaData = json
        isVideoCall = intent.getBooleanExtra("isVideoCall", true)
        // The role follows the video flag assigned just above, so this line must stay after it.
        rolesTypes = if (isVideoCall!!) ShuruHostCaller else ShuruCallerAudioOnly
    }

    val apiService = ApiClient.createService("https://api.service.example")
    // The token request reads rolesTypes from the apply block above, so it must run after that
    // block.
    val tokenResponse = apiService.getMeetingAuthToken(
        roomData.roomTPId,
        StartLiveIntent.rolesTypes.roleValue
    )
    // The token is only updated when the request succeeded
    if (tokenResponse.isSuccessful) {
        val response = tokenResponse.body()
        StartLiveIntent.hmsAuthToken = response?.token ?: ""
    }
    CallStateHolder.isCallConnected.postValue(false)

    // Connect is skipped when the room is already connected, but the three observers always
    // launch.
    if (!inLiveViewModel.isRoomConnected())
        lifecycleScope.launch { RingingConnectCoroutine(this@startCallCoroutine) }

    lifecycleScope.launch { RingingObserveRtcCoroutine(this@startCallCoroutine) }
    lifecycleScope.launch { RingingPeerJoinedCoroutine(this@startCallCoroutine) }
    lifecycleScope.launch { RingingRtcUpdateCoroutine(this@startCallCoroutine) }
}
