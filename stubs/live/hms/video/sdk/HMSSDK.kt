// Stand-in for the 100ms video SDK (live.100ms:android-sdk): not on Maven Central, and a real join
// needs 100ms servers and native WebRTC. Rooms live in this process: join() reads room id, role
// and user id from the token's claims (a JWT-shaped token: header.payload.signature, payload
// base64url JSON with "room_id", "role", "user_id"; any other token names its own room), adds a
// local peer with audio/video tracks (video starts off for a role named audio-only) and reports
// onJoin, then each peer already there (PEER_JOINED) with its tracks; the other SDK instances in
// the same room hear of joins, leaves, mutes, role changes and room end through their
// HMSUpdateListener. Another person's phone is one more instance: HMSSDK.Builder(context).build()
// .join(HMSConfig(name, token, metadata), listener) joins it, leave() hangs it up.
// Update callbacks are posted to the main looper one message each, STEP_MS apart as from the
// network; action results are called back at once.
package live.hms.video.sdk

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import live.hms.video.audio.HMSAudioManager
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSLocalPeer
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemotePeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRole
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.PermissionsParams
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import org.json.JSONObject
import java.util.UUID

/** One listener callback, delivered later on the main looper. */
private typealias Update = (HMSUpdateListener) -> Unit

class HMSSDK private constructor(private val context: Context) {

    class Builder(private val context: Context) {
        fun build(): HMSSDK = HMSSDK(context.applicationContext ?: context)
    }

    /** One room of this process: its session and the SDK instances joined to it. */
    private class Room(val id: String, val sessionId: String) {
        val members = LinkedHashMap<String, HMSSDK>()   // peerID -> SDK instance
        val roles = LinkedHashMap<String, HMSRole>()
        fun peers(): List<HMSPeer> = members.values.mapNotNull { it.localPeer }
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: HMSUpdateListener? = null
    private var joined: Room? = null
    private var deviceListener: HMSAudioManager.AudioManagerDeviceChangeListener? = null

    var localPeer: HMSLocalPeer? = null
        private set

    /** The room as last reported, or null when not joined. */
    val room: HMSRoom? get() = synchronized(rooms) { joined?.let { snapshot(it) } }

    val peers: List<HMSPeer> get() = synchronized(rooms) {
        joined?.peers()?.map { if (it === localPeer) it else HMSRemotePeer(it) } ?: emptyList()
    }

    val remotePeers: List<HMSRemotePeer> get() = peers.filterIsInstance<HMSRemotePeer>()

    val roles: List<HMSRole> get() = synchronized(rooms) { joined?.roles?.values?.toList() ?: emptyList() }

    var audioOutputRouteType: HMSAudioManager.AudioDevice = HMSAudioManager.AudioDevice.AUTOMATIC
        private set

    /** Output devices Android reports, mapped to the SDK's kinds; the speaker is always there. */
    val audioDevicesList: List<HMSAudioManager.AudioDevice>
        get() {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            val found = LinkedHashSet<HMSAudioManager.AudioDevice>()
            found.add(HMSAudioManager.AudioDevice.SPEAKER_PHONE)
            am?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.forEach { d ->
                when (d.type) {
                    AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> found.add(HMSAudioManager.AudioDevice.EARPIECE)
                    AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                    AudioDeviceInfo.TYPE_USB_HEADSET -> found.add(HMSAudioManager.AudioDevice.WIRED_HEADSET)
                    AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ->
                        found.add(HMSAudioManager.AudioDevice.BLUETOOTH)
                }
            }
            return found.toList()
        }

    fun join(config: HMSConfig, hmsUpdateListener: HMSUpdateListener) {
        listener = hmsUpdateListener
        val claims = claimsOf(config.authtoken)
        if (claims == null) {
            post { it.onError(HMSException(401, "Token is empty")) }
            return
        }
        val roomId = claims.optString("room_id").ifEmpty { "room-" + UUID.nameUUIDFromBytes(config.authtoken.toByteArray()) }
        val roleName = claims.optString("role").ifEmpty { "host" }
        val userId = claims.optString("user_id").ifEmpty { config.userName }
        val peerId = UUID.randomUUID().toString()
        val others: List<HMSSDK>
        synchronized(rooms) {
            val r = rooms.getOrPut(roomId) { Room(roomId, UUID.randomUUID().toString()) }
            // The peer that opens the room may end it; its role carries that permission.
            val role = r.roles.getOrPut(roleName) { HMSRole(roleName, PermissionsParams(endRoom = r.members.isEmpty(), removeOthers = r.members.isEmpty())) }
            others = r.members.values.toList()
            val video = HMSLocalVideoTrack("$peerId-video") { t -> trackChanged(t) }
            video.isMute = roleName.contains("audio-only")
            localPeer = HMSLocalPeer(
                peerId, config.userName, userId, config.metadata, role,
                video,
                HMSLocalAudioTrack("$peerId-audio") { t -> trackChanged(t) },
            )
            r.members[peerId] = this
            joined = r
        }
        val me = localPeer!!
        val joinedRoom = room!!
        // The joiner hears of the room and its own tracks, then of each peer already there.
        val already = others.mapNotNull { it.localPeer }.map { HMSRemotePeer(it) }
        post(listOf<Update>({ it.onJoin(joinedRoom) }) + tracksOf(me) + already.flatMap { joined(it) })
        others.forEach { o ->
            o.post(joined(HMSRemotePeer(me)) + { l -> o.room?.let { l.onRoomUpdate(HMSRoomUpdate.ROOM_PEER_COUNT_UPDATED, it) }; Unit })
        }
    }

    private fun joined(peer: HMSPeer): List<Update> = listOf<Update>({ it.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, peer) }) + tracksOf(peer)

    private fun tracksOf(peer: HMSPeer): List<Update> =
        listOfNotNull(peer.audioTrack, peer.videoTrack).map { t -> { l: HMSUpdateListener -> l.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, t, peer) } }

    fun leave(hmsActionResultListener: HMSActionResultListener? = null) {
        val me = localPeer
        val others = synchronized(rooms) {
            val r = joined ?: return@synchronized emptyList<HMSSDK>()
            if (me != null) r.members.remove(me.peerID)
            if (r.members.isEmpty()) rooms.remove(r.id)
            joined = null
            r.members.values.toList()
        }
        localPeer = null
        if (me != null) others.forEach { o -> o.post { it.onPeerUpdate(HMSPeerUpdate.PEER_LEFT, HMSRemotePeer(me)) } }
        hmsActionResultListener?.onSuccess()
    }

    fun endRoom(reason: String, lock: Boolean, hmsActionResultListener: HMSActionResultListener) {
        val me = localPeer
        if (me == null || joined == null) {
            hmsActionResultListener.onError(HMSException(400, "Not joined to a room"))
            return
        }
        if (!me.hmsRole.permission.endRoom) {
            hmsActionResultListener.onError(HMSException(403, "Role ${me.hmsRole.name} may not end the room"))
            return
        }
        val others = synchronized(rooms) {
            val r = joined!!
            // lock is ignored: the room is only dropped from the map, so the next join with the
            // same room id opens it afresh; in the 100ms SDK, lock keeps peers from joining the
            // ended room again.
            rooms.remove(r.id)
            r.members.remove(me.peerID)
            val rest = r.members.values.toList()
            r.members.clear()
            rest
        }
        others.forEach { o ->
            o.joined = null
            o.localPeer = null
            o.post { it.onRemovedFromRoom(HMSRemovedFromRoom(reason, HMSRemotePeer(me), true)) }
        }
        hmsActionResultListener.onSuccess()
    }

    fun changeRole(forPeer: HMSPeer, toRole: HMSRole, force: Boolean, hmsActionResultListener: HMSActionResultListener) {
        val target = synchronized(rooms) { joined?.members?.get(forPeer.peerID)?.localPeer }
        if (target == null) {
            hmsActionResultListener.onError(HMSException(404, "Peer ${forPeer.peerID} is not in the room"))
            return
        }
        // force is ignored: the role changes at once and every member gets ROLE_CHANGED; in the
        // 100ms SDK a call without force instead sends the target an onRoleChangeRequest to
        // accept.
        target.hmsRole = toRole
        val all = synchronized(rooms) { joined?.members?.values?.toList() ?: emptyList() }
        all.forEach { o ->
            val seen = if (o.localPeer === target) target else HMSRemotePeer(target)
            o.post { it.onPeerUpdate(HMSPeerUpdate.ROLE_CHANGED, seen) }
        }
        hmsActionResultListener.onSuccess()
    }

    fun switchAudioOutput(audioDevice: HMSAudioManager.AudioDevice) {
        audioOutputRouteType = audioDevice
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        @Suppress("DEPRECATION")
        am?.isSpeakerphoneOn = audioDevice == HMSAudioManager.AudioDevice.SPEAKER_PHONE
        deviceListener?.onAudioDeviceChanged(audioDevice, audioDevicesList.toSet())
    }

    fun setAudioDeviceChangeListener(audioManagerDeviceChangeListener: HMSAudioManager.AudioManagerDeviceChangeListener) {
        deviceListener = audioManagerDeviceChangeListener
    }

    /** A local track was muted or unmuted: every peer of the room hears of it. */
    private fun trackChanged(track: HMSTrack) {
        val me = localPeer ?: return
        val kind = if (track.isMute) HMSTrackUpdate.TRACK_MUTED else HMSTrackUpdate.TRACK_UNMUTED
        val all = synchronized(rooms) { joined?.members?.values?.toList() ?: emptyList() }
        all.forEach { o ->
            val seen = if (o === this) me else HMSRemotePeer(me)
            o.post { it.onTrackUpdate(kind, track, seen) }
        }
    }

    private fun post(block: Update) = post(listOf(block))

    private fun post(blocks: List<Update>) {
        val l = listener ?: return
        blocks.forEachIndexed { i, block -> main.postDelayed({ block(l) }, i * STEP_MS) }
    }

    companion object {
        private const val STEP_MS = 10L
        private val rooms = HashMap<String, Room>()

        private fun snapshot(r: Room) = HMSRoom(r.id, r.sessionId, r.id, r.peers())

        /** Claims of a JWT-shaped token (unverified: this stand-in is no server); other non-empty tokens give none. */
        private fun claimsOf(token: String): JSONObject? {
            if (token.isBlank()) return null
            val parts = token.split('.')
            if (parts.size == 3) {
                runCatching {
                    val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
                    return JSONObject(json)
                }
            }
            return JSONObject()
        }
    }
}
