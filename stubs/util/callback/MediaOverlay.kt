// Stand-in for the EpMedia FFmpeg wrapper's overlay picture (renamed util.callback; not on Maven
// Central): an image drawn over the video at a position and size, from a start time (ffmpeg
// overlay option text, e.g. ":enable=between(t,1,3)").
package util.callback

class MediaOverlay(
    private val path: String,
    val startX: Int,
    val startY: Int,
    val scaleW: Int,
    val scaleH: Int,
    val startTime: String = "",
) {
    /** The overlay picture's file path (an ffmpeg "-i" input). */
    fun getString(): String = path
}
