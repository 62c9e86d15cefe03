// Stand-in for the 100ms video SDK (not on Maven Central; needs its servers and native WebRTC):
// audio/video tracks keep their mute state and attached renderers in memory; no media flows.
package live.hms.video.media.tracks

import org.webrtc.VideoSink

enum class HMSTrackType { AUDIO, VIDEO }

abstract class HMSTrack(val trackId: String, val type: HMSTrackType) {
    open val isMute: Boolean get() = false
}

open class HMSAudioTrack(trackId: String) : HMSTrack(trackId, HMSTrackType.AUDIO)

open class HMSVideoTrack(trackId: String) : HMSTrack(trackId, HMSTrackType.VIDEO) {
    private val sinks = LinkedHashSet<VideoSink>()
    val attachedSinks: Set<VideoSink> get() = synchronized(sinks) { sinks.toSet() }
    fun addSink(sink: VideoSink) { synchronized(sinks) { sinks.add(sink) } }
    fun removeSink(sink: VideoSink) { synchronized(sinks) { sinks.remove(sink) } }
}

class HMSRemoteVideoTrack(trackId: String) : HMSVideoTrack(trackId)

/** [onChange] tells the room the new state (the SDK stand-in passes it to the other peers). */
class HMSLocalAudioTrack(trackId: String, private val onChange: (HMSTrack) -> Unit) : HMSAudioTrack(trackId) {
    override var isMute: Boolean = false
        set(value) { val changed = field != value; field = value; if (changed) onChange(this) }
}

class HMSLocalVideoTrack(trackId: String, private val onChange: (HMSTrack) -> Unit) : HMSVideoTrack(trackId) {
    override var isMute: Boolean = false
        set(value) { val changed = field != value; field = value; if (changed) onChange(this) }

    /** Facing of the camera this track would capture from. */
    var isFrontCamera: Boolean = true
        private set

    /**
     * Only flips the flag and opens no camera; the SDK really switches the capturing camera.
     */
    fun switchCamera() { isFrontCamera = !isFrontCamera }
}
