/*
 * Event with a nullable remote peer id and nullable video-muted flag.
 */
package events

data class OnRemoteVideo(val peerId:String?, val videoMuted:Boolean?) : Event()
