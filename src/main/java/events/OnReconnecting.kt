/*
 * Event whose message defaults to "reconnecting"; an explicit null is still accepted.
 */
package events

data class OnReconnecting(val msg :String? = "reconnecting") : Event()
