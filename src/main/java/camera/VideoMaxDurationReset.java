/*
 * One-shot listener that restores a CameraView's earlier video max duration once a recording ends.
 */
package camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

public class VideoMaxDurationReset extends CameraListener {

    public final CameraView cameraView;
    public final int previousMaxDuration;

    public VideoMaxDurationReset(CameraView cameraView,
                                 int previousMaxDuration) {
        this.cameraView = cameraView;
        this.previousMaxDuration = previousMaxDuration;
    }

    @Override public void onError(@NonNull CameraException exception) {

        // Only errors with reason 5 restore the value. The listener then removes itself from
        // mListeners, so later recordings leave the setting alone.
        if (exception.reason == 5) {
            cameraView.setVideoMaxDuration(previousMaxDuration);
            cameraView.mListeners.remove(this);
        }
    }

    @Override public void onVideoTaken(@NonNull VideoResult result) {
        cameraView.setVideoMaxDuration(previousMaxDuration);
        cameraView.mListeners.remove(this);
    }

}
