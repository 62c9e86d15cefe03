// Stand-in for com.google.android.play.core.install.InstallState (Play Core 1.x is not served by
// this machine's Maven mirror): the progress of an in-app update install.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    /**
     * Only the status is kept; Play Core's InstallState also reports an error code and byte
     * counts.
     */
    public int installStatus() {
        return installStatus;
    }
}
