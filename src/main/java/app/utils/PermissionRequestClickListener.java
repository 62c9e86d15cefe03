/*
 * Handles a dialog button that asks the system for permissions. It dismisses the dialog, then
 * calls ActivityCompat.requestPermissions on the stored activity with the stored permission array
 * and request code.
 */
package app.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String[] permissions;
    /**
     * The result comes back in the activity's onRequestPermissionsResult carrying this code, which
     * is how the activity tells this request from others.
     */
    public final int requestCode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity $this_showGetPermissionAlertDialog = this.activity;
        String[] $permissions = this.permissions;
        int $requestCode = this.requestCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $this_showGetPermissionAlertDialog, "$this_showGetPermissionAlertDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $permissions, "$permissions");
        // The dialog is dismissed first, so it is not left behind the system permission prompt.
        dialog.dismiss();
        Activity target = $this_showGetPermissionAlertDialog;
        // The call returns at once; the grant or denial arrives later through the activity
        // callback, not here.
        ActivityCompat.requestPermissions(target, $permissions, $requestCode);
    }

    public PermissionRequestClickListener(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
}
