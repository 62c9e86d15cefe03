/*
 * Handles three click actions chosen by id. Id 0 completes an in-app update on the home screen, id
 * 1 runs a Kotlin block passed as the payload, and any other id goes back from the contacts-sync
 * screen.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.zero.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.onboard.handlers.SyncContactsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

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
                    // If the update manager is unset, the click does nothing. Otherwise
                    // completeUpdate installs an update the manager has already downloaded.
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                    return;
                }
            case 1:
                // Runs the snackbar action block the caller passed.
                ((Function0) this.payload).invoke();
                return;
            default:
                {
                    Fragment fragment = (SyncContactsFragment) this.payload;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when clicked.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
        }
    }

}
