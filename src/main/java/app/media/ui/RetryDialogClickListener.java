/*
 * Dialog button listener with two branches. Type 0 closes the dialog on the post screen, hides the
 * keyboard, returns the screen to record mode and logs a rec_again event with no parameters. Any
 * other type closes the dialog and asks again for the location permissions.
 */
package app.media.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.android.zero.creation.ui.PostFragmentV2;
import com.android.zero.onboard.ui.CheckUserLocationActivity;
import permissions.LocationPermissions;

public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public RetryDialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                PostFragmentV2 postFragmentV2 = (PostFragmentV2) this.target;
                dialogInterface.dismiss();
                postFragmentV2.hideKeyboard();
                postFragmentV2.resetToRecordMode();
                postFragmentV2.getEventTracker().logEvent("rec_again", new java.util.HashMap<>());
                return;
            default:
                CheckUserLocationActivity checkUserLocationActivity = (CheckUserLocationActivity) this.target;
                dialogInterface.dismiss();
                // The activity receives the result in its permission result callback with request
                // code 102.
                ActivityCompat.requestPermissions(checkUserLocationActivity, LocationPermissions.PERMISSIONS, 102);
                return;
        }
    }
}
