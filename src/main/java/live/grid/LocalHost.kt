/*
 * Host variant for which resumeItem unpublishes the item's surface track.
 */
package live.grid

data class LocalHost(override val peerId: String?) : LiveHost(peerId)
