/*
 * Event with a nullable remote peer string and a non-null roomEnded flag.
 */
package events

data class OnRemotePeerLeft(val peer: String?, val roomEnded: Boolean) : Event()
