// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not served by
// this machine's Maven mirror and there is no crash backend): recordException writes the
// non-fatal exception with its stack trace to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "recordException called with null");
            return;
        }
        Log.e("FirebaseCrashlytics", "Non-fatal exception", throwable);
    }
}
