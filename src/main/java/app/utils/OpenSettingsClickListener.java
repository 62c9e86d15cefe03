/*
 * Handles a dialog button that sends the user to the app's settings screen. It dismisses the
 * dialog, resolves the stored string resource id through host, and passes that text with activity
 * to PermissionUtils.openAppSettings.
 */
package app.utils;

import android.app.Activity;
import android.content.DialogInterface;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Activity host;
    /**
     * A string resource id, resolved only when the button is clicked, so the text follows the
     * locale current at that moment.
     */
    public final int messageId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity $activity = this.activity;
        Activity $this_alertAndOpenSetting = this.host;
        int messageId = this.messageId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $this_alertAndOpenSetting, "$this_alertAndOpenSetting");
        dialog.dismiss();
        // The text comes from host while settings are opened from activity; the two may be the
        // same Activity or different ones.
        String message = $this_alertAndOpenSetting.getString(messageId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(message)");
        PermissionUtils.INSTANCE.openAppSettings($activity, message);
    }

    public OpenSettingsClickListener(Activity activity, Activity host, int messageId) {
        this.activity = activity;
        this.host = host;
        this.messageId = messageId;
    }
}
