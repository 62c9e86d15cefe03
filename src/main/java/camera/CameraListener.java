/*
 * Camera event callback base with empty default bodies, so subclasses override only the events
 * they need; @UiThread marks the main thread as the expected caller.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

public abstract class CameraListener {

    @UiThread
    public void onCameraOpened() {}

    @UiThread
    public void onCameraClosed() {}

    @UiThread
    public void onPictureTaken(@NonNull PictureResult result) {}

    @UiThread
    public void onVideoTaken(@NonNull VideoResult result) {}

    @UiThread
    public void onError(@NonNull CameraException exception) {}

}
