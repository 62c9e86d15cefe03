/*
 * Handles three unrelated callbacks, and each one treats target as a different type. onComplete
 * casts it to CheckUserLocationActivity and sends the token from a completed task to the view
 * model, but only when the token differs from the stored FIREBASE_TOKEN. onSuccess casts it to
 * HomeActivity and starts a Play in-app update flow when an update is available. onRefresh casts
 * it to RecentCallFragment and reloads the call logs. An instance must only be registered for the
 * callback that matches its target, because every cast is unchecked and a mismatch throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.HomeActivity;
import com.android.zero.callcall.ui.RecentCallFragment;
import com.android.zero.onboard.models.OnBoardGuestRequest;
import com.android.zero.onboard.ui.CheckUserLocationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.base.BaseActivity;
import app.utils.AppPreferences;

import java.util.Objects;

public final class AppUpdateAndRefreshListener implements OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {

    /**
     * Kept untyped, so each callback method casts it to the type it needs.
     */
    public final Object target;

    public AppUpdateAndRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        String result;
        CheckUserLocationActivity activity = (CheckUserLocationActivity)target;
        if (!task.isSuccessful()) {
            return;
        }

        // A failed task or a null token ends the call silently, with nothing logged or stored.
        if ((result = (String) task.getResult()) == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);

        // Only send the token when it differs from the stored one
        if ((!Objects.equals(result, prefs.getString("FIREBASE_TOKEN", null)))) {
            String guestId;
            // The guest id is read from PERSIST_PREF only while the static cache is empty. If the
            // stored id is also null, the cache stays null and the next call reads the preferences
            // again.
            if (AppPreferences.cachedGuestId == null) {
                prefs = activity.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE);
                AppPreferences.cachedGuestId = prefs.getString("GUEST_ID", null);
                guestId = AppPreferences.cachedGuestId;
            } else {
                guestId = AppPreferences.cachedGuestId;
            }

            // The middle argument is always null here, and guestId is null when no guest id has
            // been stored.
            OnBoardGuestRequest req = new OnBoardGuestRequest(result, null, guestId);
            activity.mainViewModel.getValue().updateDeviceToken(req);
        }
    }

    @Override
    public void onSuccess(Object o) {
        try {
            HomeActivity activity = (HomeActivity)target;
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
            // 2 = update available; type 1 = immediate, 0 = flexible
            if (appUpdateInfo.updateAvailability() == 2) {
                // Immediate type 1 is used when allowed; otherwise the flow is started with type 0
                // and no further check.
                if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                    AppUpdateManager manager = activity.appUpdateManager;
                    // With no manager, no flow starts and nothing is reported.
                    if (manager != null) {
                        manager.startUpdateFlowForResult(appUpdateInfo, 1, activity, BaseActivity.IN_APP_UPDATE);
                    }
                } else {
                    AppUpdateManager manager = activity.appUpdateManager;
                    if (manager != null) {
                        manager.startUpdateFlowForResult(appUpdateInfo, 0, activity, BaseActivity.IN_APP_UPDATE);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRefresh() {
        RecentCallFragment fragment = (RecentCallFragment) target;
        // The fragment is passed to its own method as the argument.
        fragment.onRefreshCallLogs(fragment);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
