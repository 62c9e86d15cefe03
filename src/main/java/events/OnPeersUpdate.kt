/*
 * Event pairing a type string with one PeerBase subtype instance.
 */
package events

data class OnPeersUpdate(val type: String, val peer: PeerBase) : Event()
