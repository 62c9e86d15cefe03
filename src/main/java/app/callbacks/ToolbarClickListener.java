package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.zero.HomeActivity;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.base.BaseActivity;
import app.onboard.handlers.SyncContactsFragment;

import functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * id selects the action; payload must be the type cast in that case.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final int id;

    public final Object payload;

    public ToolbarClickListener(Object payload, int id) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    HomeActivity activity = (HomeActivity) this.payload;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    // A null update manager makes the click do nothing.
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                    return;
                }
            case 1:
                // Delegates to the activity's shared click handling with the clicked view.
                BaseActivity.runClickAction((Action) this.payload, view);
                return;
            case 2:
                {
                    Fragment fragment = (SyncContactsFragment) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            default:
                {
                    // Any id other than 0 to 2 is treated as a cancel on the device auth dialog.
                    DeviceAuthDialog dialog = (DeviceAuthDialog) this.payload;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.onCancel();
                    return;
                }
        }
    }

}
