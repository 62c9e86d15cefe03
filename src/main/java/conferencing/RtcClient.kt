/*
 * Defines a conferencing client covering room membership, local media publishing and device
 * control. The suspend members (joinRoom, connect, leaveRoom, publishTrack, unpublishTrack) must
 * be called from a coroutine, while the rest are plain queries and toggles.
 */
package conferencing

import events.PeerDetails
import events.Session

interface RtcClient {
    fun setStream(stream: Any?)
    fun setRoomId(roomId: String)
    fun getLocalPeerId(): String
    fun isLocalPeerJoined(): Boolean
    suspend fun publishTrack(audio: Any?, video: Any?)
    suspend fun unpublishTrack(track: Any?)
    fun flipCamera()
    fun getRoomName(): String
    fun getAudioDeviceList(): MutableList<String>
    fun getPeerList(): ArrayList<PeerDetails>
    suspend fun joinRoom(): Boolean
    suspend fun connect(rtcConfig: Session)
    fun isCameraOn(): Boolean
    fun isMuted(): Boolean
    fun isRoomConnected(): Boolean
    fun setMediaCallback(
        trackCallback: Any?,
        streamCallback: Any?
    )
    suspend fun leaveRoom(): Boolean
    fun muteLocalPeer(): Boolean
    fun switchAudioOutput(audioDeviceName: String)
}
