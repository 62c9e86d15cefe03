/*
 * Turns callbacks from the HMS video SDK into the app's own event objects and logs them. The SDK
 * calls the listener object, and its handlers build a PeerMetaInfo for the local peer or a
 * PeerSnapshot for a remote one. The resulting event goes to getState().emit, except track
 * changes, which go through updateTrack. Each handler that reacts to the SDK logs through
 * getEventLogger() first, and onEvent writes whatever message it receives to logcat.
 */
package app.hms.bridge

import android.util.Log
import conferencing.ChannelSource
import events.Event
import events.OnLocalAudio
import events.OnLocalPeerLeft
import events.OnLocalVideo
import events.OnPeersJoin
import events.OnPeersUpdate
import events.OnReconnected
import events.OnReconnecting
import events.OnRemoteAudio
import events.OnRemotePeerLeft
import events.OnRemoteVideo
import events.PeerBase
import events.PeerMetaInfo
import events.PeerSnapshot
import events.RoomState
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSTrackType
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest

class HmsEventListener: ChannelSource() {
    private val tag = "MsLogger"

    /**
     * Created once per instance, so every join made with getListener reports into the state of
     * this same ChannelSource.
     */
    private val listener: HMSUpdateListener = object: HMSUpdateListener{
        override fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest) {
        }

        override fun onError(error: HMSException) {
            getEventLogger().log("onError", "$error")
        }

        override fun onJoin(room: HMSRoom) {
            // Sized to room.peerCount only as a starting capacity; the list still grows if
            // peerList holds more peers.
            val peers = ArrayList<PeerBase>(room.peerCount)

            // A null or empty customerUserID is stored as "", and isLocal picks the type: the
            // local peer becomes a PeerMetaInfo, remote peers become PeerSnapshot.
            room.peerList.forEach { p ->
                val customId = if (p.customerUserID.isNullOrEmpty()) ""
                else p.customerUserID!!

                when(p.isLocal){
                    true -> {
                        peers.add(PeerMetaInfo(p.peerID, customId, userMetaData = p.metadata))
                    }
                    false -> {
                        peers.add(PeerSnapshot(p.peerID, customId, userMetaData = p.metadata))
                    }
                }
            }

            // room.sessionId!! throws a NullPointerException when the SDK gives no session id, and
            // then neither the log line nor OnPeersJoin happens.
            val r = RoomState(room.peerCount, peers, room.roomId, room.sessionId!!)
            getEventLogger().log( "onJoin", "$r")

            getState().emit(OnPeersJoin(r))
        }

        override fun onMessageReceived(message: HMSMessage) {
            val peerId = message.sender.peerID
            val value = message.message

            // Only a log line with no details is written; no event is emitted for chat messages.
            getEventLogger().log("onMessageReceived", null)
        }

        override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
            // The update kind is passed on as the name string of the HMSPeerUpdate constant.
            val name = type.name
            // Same local/remote split as in onJoin, but only a null customerUserID is turned into
            // "".
            val p = when(peer.isLocal){
                true -> {
                    PeerMetaInfo(peer.peerID, peer.customerUserID ?: "", peer.metadata)
                }
                else -> {
                    PeerSnapshot(peer.peerID, peer.customerUserID ?: "", peer.metadata)
                }
            }

            getEventLogger().log("onPeerUpdate", null)
            getState().emit(OnPeersUpdate(name, p))
        }


        override fun onReconnected() {
            getEventLogger().log("onReconnected", null)
            getState().emit(OnReconnected())
        }

        override fun onReconnecting(error: HMSException) {
            getEventLogger().log("onReconnecting", "$error")
            // The exception reaches listeners as its toString text, the same text that is logged.
            getState().emit(OnReconnecting("$error"))
        }

        override fun onRemovedFromRoom(notification: HMSRemovedFromRoom) {
            val peerApp = notification.peerWhoRemoved
            // Nullable: when the notification names no remover, both this flag and id are null.
            val peerWhoRemoved = peerApp?.isLocal
            val id = peerApp?.peerID
            val endRoom = notification.roomWasEnded

            getEventLogger().log("onRemovedFromRoom", null)
            // Only true selects OnLocalPeerLeft; false and null both give OnRemotePeerLeft, whose
            // id may then be null.
            val e = when(peerWhoRemoved){
                true -> OnLocalPeerLeft(id, endRoom)
                else -> OnRemotePeerLeft(id, endRoom)
            }

            getState().emit(e)
        }

        override fun onRoleChangeRequest(request: HMSRoleChangeRequest) {}

        override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {
            val name = type.name
            // Room updates are logged only; no event is emitted.
            getEventLogger().log("onRoomUpdate", null)
        }

        // The event reflects the peer's current videoTrack or audioTrack, not the track argument,
        // and carries only its mute flag.
        override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {
            var e: Event? = null

            // Only VIDEO and AUDIO tracks are handled; any other track type produces no event.
            if (track.type == HMSTrackType.VIDEO){
                e = if (peer.isLocal) {
                    // If the peer has no video track at this moment, e stays null and nothing is
                    // sent.
                    peer.videoTrack?.let {
                        OnLocalVideo(peer.peerID, it.isMute)
                    }
                } else {
                    peer.videoTrack?.let {
                        OnRemoteVideo(peer.peerID, it.isMute)
                    }
                }

                e?.let {
                    // Track events go through updateTrack instead of getState().emit.
                    updateTrack(it)
                }
            } else if (track.type == HMSTrackType.AUDIO) {
                e = if (peer.isLocal) {
                    peer.audioTrack?.let {
                        OnLocalAudio(peer.peerID, it.isMute)
                    }
                } else {
                    peer.audioTrack?.let {
                        OnRemoteAudio(peer.peerID, it.isMute)
                    }
                }

                e?.let {
                    updateTrack(it)
                }
            }
        }
    }

    /**
     * The listener handed to the HMS SDK when joining a room
     */
    fun getListener() = listener

    /**
     * Writes each message passed in to logcat at debug level under tag, and does nothing else with
     * it.
     */
    override fun onEvent(message: String) {
        Log.d(tag, message)
    }

}
