/*
 * Connects the live screen to a real-time session by opening a client source and then a channel
 * source, merging their event channels into one flow and republishing those events as state flows.
 * Both sources share isConnectionOpen through open() and close(), so a second open() after success
 * returns at once. Most media and peer calls go through rtcChannelSource.rtcClient and fall back
 * to null or false when it is absent. observeRtc() feeds events to onRtcDataEventUpdate, peer
 * joins to onPeerJoined, and session starts to the host actions that open() creates.
 */
package com.android.shuru.live.inlive.presentation

import app.hms.bridge.ChannelConfig
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.inlive.data.InLiveRepository
import com.android.shuru.live.inlive.domain.HostAction
import conferencing.RtcChannelSource
import conferencing.RtcClientSource
import events.Event
import events.OnPeersJoin
import events.OnPeersUpdate
import events.PeerBase
import events.PeerDetails
import events.Session
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.receiveAsFlow

class BaseInLiveViewModelImp(
    private val rtcClientSource : RtcClientSource,
    private val rtcChannelSource: RtcChannelSource,
    private val inLiveRepository: InLiveRepository,
    private val isStaging : Boolean
) : BaseInLiveViewModel {

    override lateinit var rtcChannelConfig: Session
    /**
     * Stays null until open() creates it, and every use goes through ?., so events that arrive
     * before open() never reach host actions.
     */
    override var hostActions: HostAction? = null
    /**
     * True only while both sources count as open. A failed client close also sets it true, so a
     * later open() returns early.
     */
    private var isConnectionOpen: Boolean = false
    /**
     * Holds only the latest peer from a PEER_JOINED update. StateFlow skips a value equal to the
     * current one, so the same peer twice emits once.
     */
    override val onPeerJoined: MutableStateFlow<PeerBase?> = MutableStateFlow(null)
    override val onRtcDataEventUpdate: MutableStateFlow<Event?> = MutableStateFlow(null)


    /**
     * Reads the StartLiveIntent globals, so they must be filled before open(). Each !! throws if
     * liveSelfUser or metaData is null.
     */
    private fun getConfig(): Session {
        val roomId = StartLiveIntent.msRoomId
        val userId = StartLiveIntent.liveSelfUser!!.uid
        val role = StartLiveIntent.rolesTypes.roleValue

        // Token claims for the room, user and role
        val claims: MutableMap<String, Any> = HashMap()
        claims["access_key"] = "YOUR_ACCESS_KEY"
        claims["room_id"] = roomId
        claims["user_id"] = userId
        claims["role"] = role
        claims["type"] = "app"
        // The token built below expires 86,400,000 ms (24 hours) from now and is marked as issued
        // 3,000 ms before its not-before time.
        claims["version"] = 2
        // The signed token is built but not passed on; the config below uses the intent's auth token
        val token = Jwts.builder()
            .setClaims(claims)
            .setId(UUID.randomUUID().toString())
            .setExpiration(Date(System.currentTimeMillis() + 86400000))
            .setIssuedAt(Date(System.currentTimeMillis() - 3000))
            .setNotBefore(Date(System.currentTimeMillis()))
            .signWith(
                SignatureAlgorithm.HS256,
                "YOUR_APP_SECRET".toByteArray()
            )
            .compact()

         return ChannelConfig(
             StartLiveIntent.liveSelfUser!!.uid,
             StartLiveIntent.liveSelfUser!!.username,
             StartLiveIntent.hmsAuthToken,
             StartLiveIntent.metaData!!
         )
    }

    override suspend fun addSurfaceLocal(renderView: Any?) {
        rtcChannelSource.rtcClient?.unpublishTrack(renderView)
    }

    override suspend fun addSurfaceRemote(surfaceView: Any?, mediaStream: Any?) {
        rtcChannelSource.rtcClient?.publishTrack(surfaceView, mediaStream)
    }

    override suspend fun changeLocalPeerRole(roomId: String?) {
        // A null roomId returns from the function before setRoomId, so the client is left
        // unchanged.
        rtcChannelSource.rtcClient?.setRoomId(roomId ?: return)
    }

    /**
     * Closes the client first and the channel only if that succeeds. Example: client closes,
     * channel fails gives false, with isConnectionOpen true.
     */
    override suspend fun close(): Boolean {
        val isRtcClosed = rtcClientSource.close()
        if(!isRtcClosed) {
            isConnectionOpen = true
            return false
        }
        val isChannelClosed = rtcChannelSource.close()
        isConnectionOpen = !isChannelClosed
        return isChannelClosed
    }

    override fun flipCamera() {
        rtcChannelSource.rtcClient?.flipCamera()
    }

    override fun getAudioDeviceList(): List<String>? {
        return rtcChannelSource.rtcClient?.getAudioDeviceList()
    }

    override fun getAudioOutputDevice(): String? {
        return rtcChannelSource.rtcClient?.getRoomName()
    }

    override suspend fun getLocalPeerRole(): String? {
        return rtcChannelSource.rtcClient?.getLocalPeerId()
    }

    override fun getPeerList(): ArrayList<PeerDetails>? {
        return rtcChannelSource.rtcClient?.getPeerList()
    }

    /**
     * This and the next two checks report false when no client exists, rather than null.
     */
    override fun isCameraOn(): Boolean {
        return rtcChannelSource.rtcClient?.isCameraOn() ?: false
    }

    override fun isMuted(): Boolean {
        return rtcChannelSource.rtcClient?.isMuted() ?: false
    }

    override fun isRoomConnected(): Boolean {
        return rtcChannelSource.rtcClient?.isRoomConnected() ?: false
    }


    /**
     * Leaving ends the session for the role's host actions (a host marks it ended on the server),
     * unless the call state that names the session was already reset.
     */
    override suspend fun leaveRoom(): Boolean {
        // With no client this reports false, but host actions still end the session if a user is
        // set.
        val left = rtcChannelSource.rtcClient?.leaveRoom() ?: false
        if (StartLiveIntent.liveSelfUser != null) hostActions?.onSessionEnd()
        return left
    }

    override fun muteLocalPeer(): Boolean? {
        return rtcChannelSource.rtcClient?.muteLocalPeer()
    }

    override suspend fun observeRtc() {
        // Every event from either source is stored before matching. The collection suspends until
        // the merged flow completes.
        read().collect{
            onRtcDataEventUpdate.value = it
            when(it) {

                is OnPeersJoin -> {
                    // Prefers the intent's participant list, otherwise the ids of the room's
                    // peers. A null sessionId is sent as "".
                    hostActions?.onSessionStart(StartLiveIntent.participants ?: it.room.peersList.map { it.id }, it.room.sessionId ?: "")
                }
                is OnPeersUpdate -> {
                   if(it.type == "PEER_JOINED") {
                       onPeerJoined.value = it.peer
                   }
                }
                else -> {}
            }
        }
    }

    override suspend fun open(): Boolean {
        // Skipping here keeps the existing host actions and config.
        if(isConnectionOpen) return true
        hostActions = HostAction.getSessionAction(inLiveRepository)
        // The config is given to the channel before either source opens, so the channel's open()
        // can use it.
        rtcChannelSource.rtcChannelConfig = getConfig()
        val isRtcOpen = rtcClientSource.open()

        // The channel is never opened when the client fails.
        if(!isRtcOpen) {
            isConnectionOpen = false
            return isConnectionOpen
        }
        val isChannelOpen = rtcChannelSource.open()
        isConnectionOpen = isChannelOpen

        return isConnectionOpen
    }

    override suspend fun read(): Flow<Event> {

        // A source whose read() gives null adds an empty flow, so the merge still works with one
        // source. receiveAsFlow hands each element to only one collector.
        val eventContainers = arrayOf(
            rtcClientSource.read()?.receiveAsFlow() ?: emptyFlow(),
            rtcChannelSource.read()?.receiveAsFlow() ?: emptyFlow()
        )



        // flattenMerge collects both flows at once and emits events in order of arrival, not
        // grouped by source.
        return eventContainers.asFlow().flattenMerge()
    }

    override suspend fun stopRenderVideo(renderView: Any?) {
        rtcChannelSource.rtcClient?.setStream(renderView)
    }

    override suspend fun stopRenderVideoRemote(surfaceView: Any?, renderView: Any?) {
        rtcChannelSource.rtcClient?.setMediaCallback(surfaceView, renderView)
    }

    override fun switchAudioOutput(output: String) {
        rtcChannelSource.rtcClient?.switchAudioOutput(output)
    }

    override fun toggleLocalVideo(): Boolean? {
        return rtcChannelSource.rtcClient?.isLocalPeerJoined()
    }
}
