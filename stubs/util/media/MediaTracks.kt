// Stand-in for the EpMedia FFmpeg wrapper's track helpers (renamed util.media; not on Maven
// Central): index of the first video / audio track of a MediaExtractor, or -1.
package util.media

import android.media.MediaExtractor
import android.media.MediaFormat

fun findVideoTrack(extractor: MediaExtractor): Int = findTrack(extractor, "video/")

fun findAudioTrack(extractor: MediaExtractor): Int = findTrack(extractor, "audio/")

private fun findTrack(extractor: MediaExtractor, prefix: String): Int {
    for (i in 0 until extractor.trackCount) {
        val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: continue
        if (mime.startsWith(prefix)) return i
    }
    return -1
}
