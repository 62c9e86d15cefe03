// Stand-in for EpMedia's FFmpeg wrapper (not on Maven Central; native FFmpeg): the callback of
// one Jni.FFmpegCmd run.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
