/*
 * Wraps a follow id as a value object whose equality and hash depend only on followId, so two
 * instances with the same id compare equal.
 */
package app.follow

class FollowData(@JvmField val followId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowData) return false
        if (followId != other.followId) return false
        return true
    }

    override fun hashCode(): Int {
        return followId.hashCode()
    }

    override fun toString(): String {
        return "FollowObserverData(id=$followId)"
    }
}
