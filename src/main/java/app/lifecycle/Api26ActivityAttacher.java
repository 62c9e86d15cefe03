/*
 * Empty ActivityAttachListener, limited to API 26 and above, that does nothing when an activity
 * attaches.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public final class Api26ActivityAttacher implements ActivityAttachListener {
    @Override
    public void onAttach(Activity activity) {
    }
}
