/*
 * Reacts to RTC events on the ringing screen. A non-null event that arrives after the room
 * connects, while the shared isSpeakerUpdated flag is still false, routes audio once. Every event
 * is then matched by type. Audio-output changes update the speaker icon, a peer join restarts the
 * call timeout and plays the looping tone, and local-audio changes set the mic icon.
 */
package app.live.coroutines

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.net.Uri
import v4.AppContextHolder
import callstate.CallStateHolder
import callstate.CallTimeoutTask
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.call.MeetingCallManager
import com.android.zero.live.beforelive.presentation.RingingActivity
import app.utils.PermissionUtils
import events.AudioOutput
import events.Event
import events.OnLocalAudio
import events.OnPeersJoin
import kotlinx.coroutines.flow.FlowCollector
import java.util.Timer

internal class RingingRtcUpdateCollector(private val activity: RingingActivity) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        val dataModel = value
        // OnPeersJoin also sets this flag, so if peers join before the room reports connected,
        // this initial routing never runs.
        if (dataModel != null && !StartLiveIntent.isSpeakerUpdated && activity.inLiveViewModel.isRoomConnected()) {
            StartLiveIntent.isSpeakerUpdated = true

            // Prefer Bluetooth if connected, otherwise earpiece
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // getDefaultAdapter returns null on devices without Bluetooth; only a connected
            // headset profile counts here.
            if (bluetoothAdapter != null &&
                bluetoothAdapter.isEnabled &&
                bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
            ) {
                activity.updateSpeakerIcon("BLUETOOTH")
            } else {
                activity.inLiveViewModel.switchAudioOutput("EARPIECE")
            }
        }

        when (dataModel) {
            is AudioOutput -> {
                activity.updateSpeakerIcon((dataModel as AudioOutput).speaker)
            }
            is OnPeersJoin -> {
                activity.inLiveViewModel.cameraOnLiveData.postValue(true)
                CallStateHolder.timer.cancel()
                // A cancelled java.util.Timer cannot schedule again, so a fresh one replaces it;
                // the timeout task fires after 45000 ms, that is 45 seconds.
                CallStateHolder.timer = Timer()
                CallStateHolder.timer.schedule(CallTimeoutTask(), 45000L)

                // Setting isSpeakerUpdated here keeps later events from re-running the initial
                // audio routing.
                StartLiveIntent.isOpen = true
                StartLiveIntent.isSpeakerUpdated = true
                val uri = Uri.parse("android.resource://${activity.packageName}/2131886080")
                MeetingCallManager.getInstance().playThisAudio(
                    AppContextHolder.context,
                    uri,
                    skipIfPlaying = true,
                    looping = true,
                    forceStatus = true,
                    timeOutBlock = NoOpAction,
                )
            }
            is AudioOutput -> {
                activity.updateSpeakerIcon((dataModel as AudioOutput).speaker)
            }
            is OnLocalAudio -> {
                val isAudioMuted = (dataModel as OnLocalAudio).audioMuted == true
                // `or` evaluates both sides; either a muted track or missing record permission
                // shows the mic as off.
                if (isAudioMuted or !PermissionUtils.hasAudioPermission(activity, activity)) {
                    activity.binding.mic.setImageResource(R.drawable.ic_mic_off)
                } else {
                    activity.binding.mic.setImageResource(R.drawable.ic_mic_on)
                }
            }
            else -> {}
        }
    }
}
