/*
 * Peer snapshot subtype of PeerBase. A PeerMetaInfo holding identical values is never equal to it,
 * because equals checks the type.
 */
package events

class PeerSnapshot(val peerId:String, val userId:String?, val userMetaData:String):PeerBase(peerId,userId,userMetaData) {

    override fun toString(): String {
        return "peerId = ${peerId} userId = ${userId} meta = ${userMetaData}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerSnapshot) return false

        // Equality reads the constructor's peerId rather than the mutable inherited id.
        if (peerId != other.peerId) return false
        if (userId != other.userId) return false
        if (userMetaData != other.userMetaData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = peerId.hashCode()
        // A null userId contributes 0 to the hash.
        result = 31 * result + userId.hashCode()
        result = 31 * result + userMetaData.hashCode()
        return result
    }


}
