// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core 1.x is
// not served by this machine's Maven mirror, and no Play Store serves updates here). The manager
// it makes reports no update available, so no update flow starts and no download ever completes;
// listeners are kept until unregistered.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoStoreAppUpdateManager();
    }

    private static final class NoStoreAppUpdateManager implements AppUpdateManager {
        private static final int UPDATE_NOT_AVAILABLE = 1;
        private final Set<StateUpdatedListener<? super InstallState>> listeners = new CopyOnWriteArraySet<>();

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            // Always reports no update available and ignores the context, where the real manager
            // asks the Play Store for this app's update state.
            return Tasks.forResult(new AppUpdateInfo(UPDATE_NOT_AVAILABLE, Set.of()));
        }

        @Override
        public void registerListener(StateUpdatedListener<? super InstallState> listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(StateUpdatedListener<? super InstallState> listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            return false; // no Play Store here to show an update flow
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forException(new IllegalStateException("No downloaded update to install"));
        }
    }
}
