/*
 * Logs a debug line when a Task<Boolean> completes, whatever its outcome.
 */
package app.utils;

import android.util.Log;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback of the remote-config fetch.
 */
public final class CustomTabsLauncher implements OnCompleteListener<Boolean> {
    /**
     * The class holds no state, so all four shared instances behave the same and any of them can
     * be passed where a listener is needed.
     */
    public static final CustomTabsLauncher first = new CustomTabsLauncher();
    public static final CustomTabsLauncher second = new CustomTabsLauncher();
    public static final CustomTabsLauncher third = new CustomTabsLauncher();
    public static final CustomTabsLauncher fourth = new CustomTabsLauncher();

    @Override
    public void onComplete(Task<Boolean> it) {
        RemoteConfigDefaults remoteConfigUtil = RemoteConfigDefaults.INSTANCE;
        // Only a non-null task is required; its result and success flag are never read, so a
        // failed fetch logs the same line as a successful one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)it, "it");
        Log.d("RemoteConfigUtil", "getFirebaseRemoteConfig: Complete ");
    }

}
