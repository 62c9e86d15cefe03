/*
 * Value-style peer record with hand-written equality. equals compares all six properties. hashCode
 * folds the same six properties with multiplier 31, so equal instances always hash equally.
 */
package events

class PeerDetails(var peerId:String,val userId:String?
,val metaData:String,val isVideoMuted:Boolean?,val isLocal:Boolean,val isAudioMuted:Boolean?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerDetails) return false

        if (peerId != other.peerId) return false
        if (userId != other.userId) return false
        if (metaData != other.metaData) return false
        if (isVideoMuted != other.isVideoMuted) return false
        if (isLocal != other.isLocal) return false
        if (isAudioMuted != other.isAudioMuted) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 and isLocal contributes 1 or 0. peerId is a var, so changing it
        // after insertion into a hash-based collection alters the hash.
        var result = peerId.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + metaData.hashCode()
        result = 31 * result + (isVideoMuted?.hashCode() ?: 0)
        result = 31 * result + (if (isLocal) 1 else 0)
        result = 31 * result + (isAudioMuted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text labels userId as uID, not userId.
        return "PeerDetails(peerId=$peerId, uID=$userId, metaData=$metaData, isVideoMuted=$isVideoMuted, isLocal=$isLocal, isAudioMuted=$isAudioMuted)"
    }

}
