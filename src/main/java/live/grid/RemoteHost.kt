/*
 * Host variant for which resumeItem publishes the surface under its peerId.
 */
package live.grid

data class RemoteHost(override val peerId: String?) : LiveHost(peerId)
