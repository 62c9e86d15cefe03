// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// join config, room, peers, roles and the messages its listener receives, as the app reads them.
package live.hms.video.sdk.models

import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSVideoTrack

/** What a join needs: display name, the room token from the app's backend, peer metadata. */
class HMSConfig(val userName: String, val authtoken: String, val metadata: String = "")

class PermissionsParams(val endRoom: Boolean = false, val removeOthers: Boolean = false)

class HMSRole(val name: String, val permission: PermissionsParams = PermissionsParams())

open class HMSPeer(
    val peerID: String,
    val name: String,
    val isLocal: Boolean,
    val customerUserID: String?,
    var metadata: String,
    var hmsRole: HMSRole,
) {
    open val videoTrack: HMSVideoTrack? get() = null
    open val audioTrack: HMSAudioTrack? get() = null
    override fun toString(): String = "HMSPeer(peerID=$peerID, name=$name, role=${hmsRole.name})"
}

class HMSLocalPeer(
    peerID: String, name: String, customerUserID: String?, metadata: String, hmsRole: HMSRole,
    override val videoTrack: HMSLocalVideoTrack?,
    override val audioTrack: HMSLocalAudioTrack?,
) : HMSPeer(peerID, name, true, customerUserID, metadata, hmsRole)

/** Another peer of the room, as seen from this SDK instance (its tracks are the peer's own). */
class HMSRemotePeer(private val source: HMSPeer) :
    HMSPeer(source.peerID, source.name, false, source.customerUserID, source.metadata, source.hmsRole) {
    override val videoTrack: HMSVideoTrack? get() = source.videoTrack
    override val audioTrack: HMSAudioTrack? get() = source.audioTrack
}

class HMSRoom(val roomId: String, val sessionId: String?, val name: String, peers: List<HMSPeer>) {
    val peerList: List<HMSPeer> = peers
    val peerCount: Int get() = peerList.size
    override fun toString(): String = "HMSRoom(roomId=$roomId, sessionId=$sessionId, peers=$peerCount)"
}

class HMSMessage(val message: String, val type: String, val sender: HMSPeer)

class HMSRemovedFromRoom(val reason: String, val peerWhoRemoved: HMSPeer?, val roomWasEnded: Boolean)

class HMSRoleChangeRequest(val requestedBy: HMSPeer?, val suggestedRole: HMSRole)
