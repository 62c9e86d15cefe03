// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core 1.x is not
// served by this machine's Maven mirror).
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    void registerListener(StateUpdatedListener<? super InstallState> listener);

    void unregisterListener(StateUpdatedListener<? super InstallState> listener);

    boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode);

    Task<Void> completeUpdate();
}
