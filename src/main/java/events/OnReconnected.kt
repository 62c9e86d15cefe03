/*
 * Event whose message defaults to "connected"; an explicit null is still accepted.
 */
package events

data class OnReconnected(val msg :String? = "connected") : Event()
