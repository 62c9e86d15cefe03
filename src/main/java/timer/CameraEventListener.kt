/*
 * Passes the camera view's capture results to the capture activity. A photo first needs a new
 * media file; if none can be created, nothing is reported. A finished video needs no copy, because
 * its recorded file goes straight to onFinished.
 */
package timer

import app.upload.MimeTypes
import com.android.zero.media.ShuruCameraActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult

/**
 * The capture screen's camera callbacks: a picture is written to a new JPG media file and handed
 * back as the result; a finished video is handed back from the file it was recorded to.
 */
class CameraEventListener(private val activity: ShuruCameraActivity) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        // JPG (type 1) in the image media directory (2).
        val file = MimeTypes.createMediaFile(1, 2) ?: return
        // CameraView writes the picture off the calling thread, so onCached runs later, once the
        // file is ready.
        result.toFile(file) { activity.onCached(it) }
    }

    override fun onVideoTaken(result: VideoResult) {
        activity.onFinished(result.file, 0, true)
    }
}
