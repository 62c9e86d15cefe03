// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core 1.x is not served
// by this machine's Maven mirror): whether an update is available (1 none, 2 available) and
// which update types (0 flexible, 1 immediate) may run.
package com.google.android.play.core.appupdate;

import java.util.Set;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final Set<Integer> allowedUpdateTypes;

    public AppUpdateInfo(int updateAvailability, Set<Integer> allowedUpdateTypes) {
        this.updateAvailability = updateAvailability;
        this.allowedUpdateTypes = Set.copyOf(allowedUpdateTypes);
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return allowedUpdateTypes.contains(appUpdateType);
    }
}
