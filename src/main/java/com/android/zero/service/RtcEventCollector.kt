/*
 * Turns RTC events from the service's flow into service lifecycle steps. A room end or a PEER_LEFT
 * update stops the foreground state and the service, and closes the view model only while the room
 * is still connected. A PEER_JOINED update stops audio, marks the in-live screen and sends a new
 * start intent, so the service rebuilds its notification. All other events, null included, are
 * only logged.
 */
package com.android.zero.service

import android.content.Intent
import android.util.Log
import com.android.shuru.live.inlive.data.UserMetaData
import com.android.zero.call.MeetingCallManager
import com.google.gson.Gson
import events.Event
import events.OnPeersJoin
import events.OnPeersUpdate
import events.OnRemotePeerLeft
import callstate.CallStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * The service supplies the log tag, the view model and the context for the restart intent.
 */
class RtcEventCollector(private val service: OngoingCallService) : FlowCollector<Event?> {

    override suspend fun emit(value: Event?) {
        Log.i(service.logTag, value.toString())
        when (value) {
            is OnRemotePeerLeft -> {
                if (value.roomEnded) {
                    service.stopForeground(true)
                    service.stopSelf()
                    if (service.baseInLiveViewModel.isRoomConnected()) {
                        service.baseInLiveViewModel.close()

                    }
                }
            }
            is OnPeersUpdate -> {
                // Two separate ifs on exact strings; any other type does nothing.
                if (value.type == "PEER_LEFT") {
                    service.stopForeground(true)
                    service.stopSelf()
                    if (service.baseInLiveViewModel.isRoomConnected()) {
                        service.baseInLiveViewModel.close()
                    }
                }
                if (value.type == "PEER_JOINED") {
                    MeetingCallManager.getInstance().stopAudio()
                    CallStateHolder.inLiveScreen.postValue(true)
                    // Assumes metaData parses as UserMetaData; Gson returns null for empty input,
                    // in which case no caller name is passed.
                    val peer = value.peer
                    val userMetaData =
                        Gson().fromJson(
                            peer.metaData,
                            UserMetaData::class.java
                        )
                    // The safe call covers a null result from fromJson, in which case the
                    // callerName extra is null and the notification title is empty.
                    val callerName = userMetaData?.name
                    // Restart the service so the notification shows the ongoing call
                    val actToServiceJoinIntent =
                        Intent(
                            service.applicationContext,
                            OngoingCallService::class.java
                        )
                    // Since the service is already running, startService only calls onStartCommand
                    // again; classFlag 2 selects the InLiveActivity branch there.
                    actToServiceJoinIntent.putExtra("classFlag", 2)
                    actToServiceJoinIntent.putExtra("callType", "Ongoing Call")
                    actToServiceJoinIntent.putExtra("callerName", callerName)
                    service.startService(actToServiceJoinIntent)
                }
            }

            is OnPeersJoin -> {

            }
            else -> {}
        }
    }

}
