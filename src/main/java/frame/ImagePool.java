/*
 * Disposes of released camera Images by closing each one, whatever the release flag says.
 */
package frame;

import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public class ImagePool extends FrameManager {

  public ImagePool(int maxImages) {
    super(maxImages, Image.class);
  }

  @Override
  public void onFrameDataReleased(@NonNull Object message, boolean data) {
    Image newImage = (Image) message;
    // Any exception from close is swallowed, so a failed close does not propagate.
    try {
      newImage.close();
    } catch (Exception e) {
    }
  }
}
