// Stand-in for the callback side of the EpMedia FFmpeg wrapper (renamed util.callback in this
// code; not on Maven Central): what app.creation.upload.FFmpegResultCallback implements.
package util.callback

interface Callback {
    fun onStart()
    fun onProgress(progress: Float)
    fun onSuccess()
    fun onFailure()
}
