/*
 * Injects a HomeActivity once its context becomes available, using the component built by
 * HiltActivityBase.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.android.zero.HomeActivity;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ContextAvailableListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        // The activityInjected flag makes later context callbacks skip injection. The activity
        // must be a HomeActivity, or the cast throws.
        if (!activity.activityInjected) {
            activity.activityInjected = true;
            ((HomeActivityAction) activity.generatedComponent()).accept((HomeActivity) activity);
        }
    }
}
