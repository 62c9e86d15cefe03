/*
 * Adapts the 100ms SDK to RtcClient: each method reads or changes the nullable HMSSDK's local
 * tracks, peers or room, and returns a default when the SDK or a track is absent. Renderers are
 * handled only as SurfaceViewRenderer: publishTrack and unpublishTrack initialise them and add a
 * track sink, while setStream and setMediaCallback remove the sink and release them. joinRoom and
 * leaveRoom suspend on SDK callbacks through listener classes, and audio-device changes go to the
 * HmsEventListener.
 */
package app.hms.bridge

import android.util.Log
import conferencing.RtcClient
import events.AudioOutput
import events.PeerDetails
import events.Session
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import live.hms.video.audio.HMSAudioManager
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.utils.HMSCoroutineScope
import live.hms.video.utils.SharedEglContext
import org.webrtc.SurfaceViewRenderer

/**
 * RtcClient backed by the 100ms SDK.
 */
class RtcChannel(
    private val hmsSdk: HMSSDK?,
    val config: Session?,
    private val eventFlow: HmsEventListener
) : RtcClient {

    override suspend fun connect(session: Session) {}

    override fun setStream(local: Any?) {
        if (local is SurfaceViewRenderer) {
            // The sink is removed before release, so the track stops feeding the renderer first.
            hmsSdk?.localPeer?.videoTrack?.removeSink(local)
            local.release()
        }
    }

    override fun setRoomId(role: String) {
        // Both lookups use findLast, so the last match wins; if either is missing, no role change
        // is requested.
        val local = hmsSdk?.peers?.findLast { it.peerID == hmsSdk.localPeer?.peerID }
        val hmsRole = hmsSdk?.roles?.findLast { it.name == role }
        if (local != null && hmsRole != null) {
            // ChangeRoleListener discards success and error alike, so the caller never learns the
            // outcome.
            hmsSdk?.changeRole(local, hmsRole, true, ChangeRoleListener())
        }
    }

    /**
     * Returns the local peer's role name; the !! throws NullPointerException when the SDK, local
     * peer or role is null.
     */
    override fun getLocalPeerId(): String =
        hmsSdk?.localPeer?.hmsRole!!.name

    override fun isLocalPeerJoined(): Boolean {
        // Toggles the local video mute and returns the state before the toggle: a muted track
        // (true) becomes unmuted and true is returned.
        val mute = hmsSdk?.localPeer?.videoTrack?.isMute ?: false
        hmsSdk?.localPeer?.videoTrack?.isMute = !mute
        return mute
    }

    /**
     * Attaches the matching remote peer's video track to the renderer.
     * The local peer and the configured peer are skipped.
     */
    override suspend fun publishTrack(local: Any?, peerId: Any?) {
        if (local is SurfaceViewRenderer) {
            // Initialisation happens before the local-peer check, so a skipped local peer still
            // leaves the renderer initialised.
            local.init(SharedEglContext.context, null)
            if (peerId == hmsSdk?.localPeer?.peerID) return
            // The match must also differ from config's peer ID; with no match, nothing is
            // attached.
            val find = hmsSdk?.remotePeers?.findLast {
                it.peerID == peerId && it.peerID != config?.getPeerId()
            }
            find?.videoTrack?.addSink(local)
        }
    }

    override suspend fun unpublishTrack(local: Any?) {
        if (local is SurfaceViewRenderer) {
            local.init(SharedEglContext.context, null)
            // Attaches the local peer's own video, the counterpart of setStream.
            hmsSdk?.localPeer?.videoTrack?.addSink(local)
        }
    }

    /**
     * Returns the current audio route's name, or an empty string when it is unavailable.
     */
    override fun getRoomName(): String = hmsSdk?.audioOutputRouteType?.name ?: ""

    override suspend fun joinRoom(): Boolean {
        if (hmsSdk?.localPeer?.hmsRole?.permission?.endRoom == true) {
            // Suspends until EndRoomListener resumes; the true or false result is not used.
            suspendCancellableCoroutine<Boolean> {
                hmsSdk?.endRoom(
                    "Closing time. Thanks for coming!",
                    false,
                    EndRoomListener(it))
            }
        }
        // Leaves in every case, without a listener, and returns true without waiting.
        hmsSdk?.leave()
        return true
    }

    override fun flipCamera() {
        try {
            // The switch runs later on the main dispatcher, so flipCamera returns before it
            // completes.
            HMSCoroutineScope.launch(Dispatchers.Main) {
                hmsSdk?.localPeer?.videoTrack?.switchCamera()
            }
        } catch (e: HMSException) {
            Log.e("TAG", "flipCamera: ${e.description}", e)
        }
    }

    override fun getAudioDeviceList(): MutableList<String> {
        val audioDevicesList = hmsSdk?.audioDevicesList
        val list = arrayListOf<String>()
        audioDevicesList?.forEach {
            // These enum names are the values switchAudioOutput accepts.
            list.add(it.name)
        }
        return list
    }

    /**
     * Returns List of participants on RtcChannel
     */
    override fun getPeerList(): ArrayList<PeerDetails> {
        val users = arrayListOf<PeerDetails>()
        hmsSdk?.peers?.forEach { peer ->
            val videoTrack = peer.videoTrack
            val audioTrack = peer.audioTrack
            // Mute flags stay null for a peer without that track, distinguishing a missing track
            // from an unmuted one.
            val msUser = PeerDetails(
                peerId = peer.peerID,
                userId = peer.customerUserID,
                metaData = peer.metadata,
                isVideoMuted = videoTrack?.isMute,
                isLocal = peer.isLocal,
                isAudioMuted = audioTrack?.isMute
            )
            users.add(msUser)
        }
        return users
    }

    override suspend fun leaveRoom(): Boolean {
        // Suspends until the SDK reports the leave; without an SDK there is nothing to leave.
        val sdk = hmsSdk ?: return false
        return suspendCancellableCoroutine { sdk.leave(LeaveRoomListener(it)) }
    }

    override fun isCameraOn(): Boolean =
        hmsSdk?.localPeer?.videoTrack?.isMute?.not() ?: false

    override fun isMuted(): Boolean = hmsSdk?.localPeer?.audioTrack?.isMute ?: false

    override fun isRoomConnected(): Boolean = hmsSdk?.room != null

    /**
     * Detaches the matching remote peer's video track from the renderer and releases it.
     * Check the peer is not local
     */
    override fun setMediaCallback(local: Any?, peerId: Any?) {
        if (local is SurfaceViewRenderer) {
            // A local peer ID returns before release, leaving the renderer unreleased.
            if (peerId == hmsSdk?.localPeer?.peerID) return
            val find = hmsSdk?.remotePeers?.findLast {
                it.peerID == peerId && it.peerID != config?.getPeerId()
            }
            find?.videoTrack?.removeSink(local)
            // Released even when no remote peer matched.
            local.release()
        }
    }

    /**
     * Toggles the local audio track's mute state and returns the new state.
     */
    override fun muteLocalPeer(): Boolean {
        // With no audio track the default false makes this return true although nothing changes.
        val isMuteccc = hmsSdk?.localPeer?.audioTrack?.isMute ?: false
        hmsSdk?.localPeer?.audioTrack?.isMute = !isMuteccc
        return !isMuteccc

    }

    override fun switchAudioOutput(name: String) {
        // valueOf throws IllegalArgumentException for a name that is not an AudioDevice constant.
        val device = HMSAudioManager.AudioDevice.valueOf(name)
        hmsSdk?.switchAudioOutput(device)
        // A new listener replaces the old on each call; a null device type is emitted as the text
        // "null".
        hmsSdk?.setAudioDeviceChangeListener(object : HMSAudioManager.AudioManagerDeviceChangeListener {
            override fun onAudioDeviceChanged(
                type: HMSAudioManager.AudioDevice?,
                set: Set<HMSAudioManager.AudioDevice>?
            ) {
                eventFlow.getEventLogger().log("audioOutput", null)
                eventFlow.getState().emit(AudioOutput(type.toString()))
            }

            override fun onError(error: HMSException?) {

            }
        })

    }

    /**
     * Resumes the leaveRoom coroutine with true on success and false on error.
     */
    class LeaveRoomListener(private val continuation: CancellableContinuation<Boolean>) :
        HMSActionResultListener {
        override fun onError(error: HMSException) {
            continuation.resume(false)
        }

        override fun onSuccess() {
            continuation.resume(true)
        }
    }

    class ChangeRoleListener : HMSActionResultListener {
        override fun onError(error: HMSException) {}
        override fun onSuccess() {}
    }
}
