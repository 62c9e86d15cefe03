/*
 * Receives the result of a token Task<String>. With kind 0 the target is a HomeActivity: a
 * successful, non-null token that differs from the stored FIREBASE_TOKEN is sent to the view
 * model, together with the guest id, as an OnBoardGuestRequest. With any other kind the target is
 * a SplashActivity: a failure is logged as a warning, and a non-null token is passed to
 * setDeviceId. The kind 0 branch ignores failures silently.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.zero.HomeActivity;
import com.android.zero.onboard.models.OnBoardGuestRequest;
import com.android.zero.onboard.ui.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.utils.AppPreferences;

import java.util.Objects;

/**
 * Task completion callback for two screens; kind picks the branch and the type of target.
 */
public final class TaskCompleteListener implements OnCompleteListener<String> {

    public final Object target;
    /**
     * 0 selects the HomeActivity branch; every other value, including negatives, selects the
     * SplashActivity branch.
     */
    public final int kind;


    public TaskCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task<String> task) {
        switch (kind) {
            case 0:
                String result;
                // Short-circuit order matters here: getResult is only reached after success,
                // because on a failed task it throws.
                if (task.isSuccessful()
                        && (result = (String) task.getResult()) != null) {

                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences prefs = ((HomeActivity)target).getSharedPreferences("USER_PREF", 0);

                    // Only send the token when it differs from the stored one
                    if ((!Objects.equals(result, prefs.getString("FIREBASE_TOKEN", null)))) {
                        String guestId;
                        // The static cache is filled from PERSIST_PREF on first use. A stored null
                        // keeps it empty, so the next call reads the preferences again.
                        if (AppPreferences.cachedGuestId == null) {
                            prefs = ((HomeActivity)target).getSharedPreferences("PERSIST_PREF", 0);
                            AppPreferences.cachedGuestId = prefs.getString("GUEST_ID", null);
                            guestId = AppPreferences.cachedGuestId;
                        } else {
                            guestId = AppPreferences.cachedGuestId;
                        }

                        OnBoardGuestRequest req = new OnBoardGuestRequest(result, null, guestId);
                        ((HomeActivity)target).mainViewModel.getValue().updateDeviceToken(req);
                    }
                }
                break;
            default:
                // Only this branch reports failures; the exception from the task is attached to
                // the warning.
                if (!task.isSuccessful()) {
                    Log.w(((SplashActivity)target).getLogTag(), "Fetching FCM registration token failed", task.getException());
                } else {
                    String token = (String) task.getResult();
                    // A null token leaves the device id unchanged and logs nothing.
                    if (token != null) {
                        ((SplashActivity)target).setDeviceId(token);
                    }
                }
                break;
        }
    }
}
