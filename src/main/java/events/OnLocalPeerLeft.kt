/*
 * Event with a nullable peer string and a non-null roomEnded flag.
 */
package events

data class OnLocalPeerLeft(val peer: String?, val roomEnded: Boolean) : Event()
