/*
 * Consumes the view model's RTC event flow for a one-to-one call and turns each event into changes
 * on the activity: view visibility, layout of the remote and local video tiles, the mic, camera
 * and speaker icons, and the ongoing-call service. Only the first event seen after the room
 * reports connected picks the audio route, guarded by the shared StartLiveIntent.isSpeakerUpdated
 * flag. Handlers read and set state kept on the activity and view model: the view model timer,
 * pendingTimerTask, remoteUser and each tile's videoRunning flag. PEER_LEFT, a room end and a
 * reconnect timeout all go back through returnToCallScreen.
 */
package app.live.grid

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.data.UserMetaData
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.service.OngoingCallService
import com.google.gson.Gson
import deeplink.DataSentRunnable
import app.media.ui.TaskRunnable
import events.AudioOutput
import events.OnLocalAudio
import events.OnLocalVideo
import events.OnPeersJoin
import events.OnPeersUpdate
import events.OnReconnected
import events.OnReconnecting
import events.OnRemoteAudio
import events.OnRemotePeerLeft
import events.OnRemoteVideo
import callstate.CallStateHolder
import java.util.Timer
import java.util.TimerTask

/**
 * Body of `onlyCallSetup`: collects every RTC data event and drives the
 * call UI, the ongoing-call service and the return to the caller screen.
 */
internal suspend fun onlyCallSetup(activity: InLiveActivity) {
    // With no flow there is nothing to observe, so the function returns at once. Otherwise collect
    // suspends until the flow completes or the calling coroutine is cancelled.
    val onRtcDataEventUpdate = activity.inLiveViewModel.onRtcDataEventUpdate ?: return
    // A null event skips the audio-routing check. It still reaches the when below and falls into
    // the empty else branch.
    onRtcDataEventUpdate.collect { event ->
            event?.let {
                // Once the room is connected, route audio to a connected
                // Bluetooth headset, otherwise to the earpiece.
                if (!StartLiveIntent.isSpeakerUpdated && activity.inLiveViewModel.isRoomConnected()) {
                    // The flag is set before routing, so later events skip this block while it
                    // stays true.
                    StartLiveIntent.isSpeakerUpdated = true
                    // getDefaultAdapter returns null on devices without Bluetooth, which is why
                    // the null check comes first.
                    val adapter = BluetoothAdapter.getDefaultAdapter()
                    val isBluetoothConnected = adapter != null &&
                        adapter.isEnabled &&
                        adapter.getProfileConnectionState(BluetoothProfile.HEADSET) ==
                        BluetoothProfile.STATE_CONNECTED
                    if (isBluetoothConnected) {
                        activity.inLiveViewModel.switchAudioOutput("BLUETOOTH")
                    } else {
                        activity.inLiveViewModel.switchAudioOutput("EARPIECE")
                    }
                }
            }
            when (event) {
                is OnPeersUpdate -> {
                    activity.setOnClickListeners()
                    if (event.type == "PEER_JOINED") {
                        // A joined peer ends the connecting phase. Cancel and purge are called on
                        // the view model timer, and any pending reconnect task is cancelled too.
                        activity.inLiveViewModel.timer?.cancel()
                        activity.inLiveViewModel.timer?.purge()
                        activity.pendingTimerTask?.cancel()
                        activity.binding.connecting.visibility = View.INVISIBLE
                        activity.liveRemote.setAvatarVisible(true)
                        val user = event.peer
                        // The peer's metadata arrives as a JSON string. When Gson yields null, an
                        // empty UserMetaData is used, so the name and image fall back to its
                        // defaults.
                        val peerMetaData: UserMetaData = Gson().fromJson(
                            user.metaData,
                            UserMetaData::class.java
                        ) ?: UserMetaData()
                        val peerUser = User(
                            name = peerMetaData.name,
                            userId = user.uid!!,
                            imageUrl = peerMetaData.profileImage
                        )
                        activity.remoteUser = peerUser
                        // The service is started with classFlag 2, a fixed "Ongoing Call" label
                        // and the peer's name.
                        val intent = Intent(activity, OngoingCallService::class.java)
                        intent.putExtra(
                            "classFlag",
                            2
                        )
                        intent.putExtra("callType", "Ongoing Call")
                        intent.putExtra("callerName", peerUser.name)
                        activity.startService(intent)
                        CallToUser.name = peerMetaData.name
                        // remoteUser was assigned just above, so the non-null assertion holds
                        // here.
                        activity.liveRemote.bindUser(activity.remoteUser!!, false)
                        // postValue queues the update to the main thread instead of setting it
                        // directly.
                        CallStateHolder.callActive.postValue(true)
                    } else if (event.type == "PEER_LEFT") {
                        // Event types other than PEER_JOINED and PEER_LEFT only refresh the click
                        // listeners.
                        activity.returnToCallScreen()
                    }
                }
                is OnPeersJoin -> {
                }
                is OnRemoteVideo -> {
                    // A null videoMuted counts as unmuted, so the video is shown.
                    val muted = event.videoMuted == true
                    // Show avatar when remote video is off.
                    activity.liveRemote.setAvatarVisible(muted)
                    if (!muted) {
                        // videoRunning stops repeated unmuted events from adding the remote
                        // surface a second time.
                        if (activity.liveRemote.videoRunning.not()) {
                            Log.i(activity.logTag, "onlyCallSetup: " + "OnRemoteVideo")
                            activity.inLiveViewModel.addSurfaceRemote(
                                activity.liveRemote.surfaceView,
                                event.peerId!!
                            )
                            activity.liveRemote.videoRunning = true
                        }
                    } else {
                        activity.inLiveViewModel.delegate.stopRenderVideoRemote(
                            activity.liveRemote.surfaceView,
                            event.peerId!!
                        )
                        activity.liveRemote.videoRunning = false
                    }

                    // Both tiles are detached from any parent, so the addView calls below don't
                    // throw IllegalStateException for a view that already has a parent.
                    if (activity.liveRemote.parent != null) {
                        (activity.liveRemote.parent as ViewGroup).removeView(activity.liveRemote)
                    }
                    if (activity.liveLocal.parent != null) {
                        (activity.liveLocal.parent as ViewGroup).removeView(activity.liveLocal)
                    }

                    // In picture-in-picture only the remote tile is re-added, using defaultParams.
                    // Outside it, the remote tile fills the screen and the local tile's params are
                    // set to pipParams.
                    if (activity.inPictureInPicture) {
                        activity.liveRemote.layoutParams = activity.defaultParams
                        activity.binding.callLayout.addView(activity.liveRemote)
                    } else {
                        // fill screen
                        activity.liveRemote.layoutParams = activity.fullScreenParams

                        activity.liveLocal.layoutParams = activity.pipParams
                        activity.binding.callLayout.addView(activity.liveRemote)
                        // View.post queues the runnable on the UI thread, so it runs after the
                        // remote tile has been re-added.
                        activity.liveRemote.post(DataSentRunnable(activity, 2))
                    }
                }
                is OnLocalVideo -> {
                    // This handler removes both tiles from callLayout directly rather than through
                    // their parents. removeView on a view that isn't a child does nothing.
                    activity.binding.callLayout.removeView(activity.liveRemote)
                    activity.binding.callLayout.removeView(activity.liveLocal)
                    activity.liveRemote.layoutParams = activity.fullScreenParams
                    activity.binding.callLayout.addView(activity.liveRemote)
                    activity.liveRemote.post(TaskRunnable(activity, 2))
                    val muted = event.videoMuted == true
                    // Show avatar when camera is off.
                    activity.liveLocal.setAvatarVisible(muted)
                    // A null videoMuted counts as camera on. The switch-camera button, the camera
                    // icon and the local surface are set up only on the transition where
                    // videoRunning was false.
                    if (!muted) {
                        if (!activity.liveLocal.videoRunning) {
                            activity.binding.switchCamera.visibility = View.VISIBLE
                            activity.binding.videoIcon
                                .setImageResource(R.drawable.ic_camera_on_new)
                            activity.inLiveViewModel.addSurfaceLocal(
                                activity.liveLocal.surfaceView
                            )
                            activity.liveLocal.videoRunning = true
                        }
                    } else {
                        // With the camera off, the local renderer is stopped every time, whether
                        // or not it was running.
                        activity.binding.switchCamera.visibility = View.INVISIBLE
                        activity.binding.videoIcon
                            .setImageResource(R.drawable.ic_camera_off_new)
                        activity.inLiveViewModel.delegate.stopRenderVideo(
                            activity.liveLocal.surfaceView
                        )
                        activity.liveLocal.videoRunning = false
                    }
                }
                is OnRemotePeerLeft -> {
                    // Only a room end finishes the activity, with result code 100 and an empty
                    // intent. Any other OnRemotePeerLeft is ignored here.
                    if (event.roomEnded) {
                        activity.returnToCallScreen()
                        val intent = Intent()
                        activity.setResult(100, intent)
                        activity.finish()
                    }
                }
                is OnRemoteAudio -> {
                    val muted = event.audioMuted == true
                    activity.liveRemote.setLiveVisible(muted)
                }
                is OnLocalAudio -> {
                    // The same muted flag drives both the local tile and the mic icon, with null
                    // treated as unmuted.
                    activity.liveLocal.setLiveVisible(event.audioMuted == true)
                    activity.updateMicIcon(event.audioMuted == true)
                }
                is OnReconnecting -> {
                    activity.binding.connecting.visibility = View.VISIBLE
                    activity.binding.connecting.text = "Poor connection. Reconnecting..."
                    // If no reconnect arrives within 60 seconds the call is abandoned. Each
                    // reconnecting event cancels the pending task and starts a new Timer.
                    activity.pendingTimerTask?.cancel()
                    val timer = Timer()
                    val timerTask = object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's background thread, not the
                            // main thread.
                            activity.returnToCallScreen()
                        }
                    }
                    // The delay is in milliseconds, so 60000 is the 60-second window.
                    timer.schedule(timerTask, 60000)
                    activity.pendingTimerTask = timerTask
                }
                is OnReconnected -> {
                    // Cancelling the pending task stops the timed return to the call screen. GONE
                    // frees the banner's space, whereas PEER_JOINED uses INVISIBLE.
                    activity.pendingTimerTask?.cancel()
                    activity.binding.connecting.visibility = View.GONE
                }
                is AudioOutput -> {
                    // The speaker flag from the event is passed straight to the icon update.
                    activity.updateSpeakerIcon(event.speaker)
                }
                else -> {}
            }
        }
}
