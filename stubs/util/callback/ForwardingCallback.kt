// Stand-in for the EpMedia FFmpeg wrapper's listener adapter (renamed util.callback; not on Maven
// Central): passes Jni.FFmpegCmd's events to a Callback. onStart comes before the first event;
// a failed run still starts, then fails.
package util.callback

import VideoHandle.OnEditorListener

class ForwardingCallback(private val callback: Callback) : OnEditorListener {
    private var started = false

    @Synchronized
    private fun start() {
        if (!started) {
            started = true
            callback.onStart()
        }
    }

    override fun onProgress(progress: Float) {
        start()
        callback.onProgress(progress)
    }

    override fun onSuccess() {
        start()
        callback.onSuccess()
    }

    override fun onFailure() {
        start()
        callback.onFailure()
    }
}
