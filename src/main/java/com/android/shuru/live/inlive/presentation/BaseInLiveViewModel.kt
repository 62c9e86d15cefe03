/*
 * Declares the contract for in-live view models: a Source of RTC events that also controls the
 * room, the local peer's role and media, audio output and video rendering on local or remote
 * surfaces.
 */
package com.android.shuru.live.inlive.presentation

import com.android.shuru.live.inlive.domain.HostAction
import app.io.source.Source
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import events.Event
import events.PeerBase
import events.PeerDetails
import events.Session

/**
 * Contract for in-live view models: a [Source] of RTC data events that also
 * controls the room, the local peer's role, audio/video and video rendering.
 */
interface BaseInLiveViewModel : Source<Event> {
    /**
     * Nullable, so collectors must handle having no event yet.
     */
    val onRtcDataEventUpdate: StateFlow<Event?>
    fun isRoomConnected(): Boolean
    override suspend fun open(): Boolean
    override suspend fun close(): Boolean
    override suspend fun read(): Flow<Event>
    suspend fun getLocalPeerRole(): String?
    suspend fun changeLocalPeerRole(role: String?)
    /**
     * Returns a nullable Boolean, so callers must handle null as well as true and false.
     */
    fun muteLocalPeer(): Boolean?
    fun toggleLocalVideo(): Boolean?
    fun isMuted(): Boolean
    fun isCameraOn(): Boolean
    var hostActions: HostAction?
    fun getPeerList(): ArrayList<PeerDetails>?
    val onPeerJoined: StateFlow<PeerBase?>
    suspend fun observeRtc()
    /**
     * Tracks and peers are typed Any?, so implementations decide the concrete RTC types they
     * accept.
     */
    suspend fun addSurfaceLocal(track: Any?)
    suspend fun addSurfaceRemote(track: Any?, peer: Any?)
    suspend fun stopRenderVideo(track: Any?)
    suspend fun stopRenderVideoRemote(track: Any?, peer: Any?)
    suspend fun leaveRoom(): Boolean
    /**
     * Declared var, so callers can replace the session configuration.
     */
    var rtcChannelConfig: Session
    fun flipCamera()
    fun switchAudioOutput(audioDevice: String)
    fun getAudioOutputDevice(): String?
    fun getAudioDeviceList(): List<String>?
}
