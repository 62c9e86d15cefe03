// Stand-in for com.google.android.play.core.install.model.ActivityResult (Play Core 1.x is not
// served by this machine's Maven mirror): the result code of a failed in-app update flow, beside
// Activity.RESULT_OK and RESULT_CANCELED.
package com.google.android.play.core.install.model;

public final class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;

    private ActivityResult() {
    }
}
