/*
 * Event carrying a peer id and an audio-muted flag, both nullable.
 */
package events

data class OnLocalAudio(val peerId:String?, val audioMuted:Boolean?) : Event()
