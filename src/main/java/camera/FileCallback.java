/*
 * Callback that receives the written file, or null when writing failed.
 */
package camera;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.File;

public interface FileCallback {
    @UiThread void onFileReady(@Nullable File file);
}
