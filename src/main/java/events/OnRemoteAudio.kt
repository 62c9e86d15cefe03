/*
 * Event with a nullable remote peer id and nullable audio-muted flag.
 */
package events

data class OnRemoteAudio(val peerId:String?, val audioMuted:Boolean?) : Event()
