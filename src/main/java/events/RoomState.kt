/*
 * Room summary holding a peer count, a peer list, a room id and a nullable session id.
 */
package events

class RoomState(val peerCount: Int, val peersList: ArrayList<PeerBase>, val roomId: String, val sessionId:String?) {

    override fun toString(): String {
        return "peerCount = ${peerCount} sessionId = ${sessionId} roomId = $roomId peersList = ${peersList}"
    }
}
