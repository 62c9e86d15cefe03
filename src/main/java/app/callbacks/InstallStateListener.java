/*
 * Watches Play install-state updates for a HomeActivity. When the status shows a downloaded
 * update, it shows a snackbar on the root layout with a green RESTART action, which is handled by
 * a ToolbarClickListener with kind 0. Every other status is ignored.
 */
package app.callbacks;

import com.android.zero.HomeActivity;
import com.android.zero.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

public final class InstallStateListener implements StateUpdatedListener {

    public final HomeActivity activity;

    public InstallStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        HomeActivity activity = this.activity;
        InstallState state = (InstallState) obj;
        // 11 = update downloaded
        if (state.installStatus() == 11) {
            // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is tapped or it
            // is dismissed.
            Snackbar snackBar = Snackbar.make(activity.findViewById(activity.binding.rootLayout.getId()), "An update has just been downloaded.", -2);
            snackBar.setAction("RESTART", new ToolbarClickListener(activity, 0));
            snackBar.setActionTextColor(activity.getResources().getColor(R.color.green_1));
            snackBar.show();
        }
    }


}
