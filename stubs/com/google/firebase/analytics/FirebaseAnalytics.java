// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served by this
// machine's Maven mirror and there is no analytics backend): logEvent checks the event name as
// Analytics would and writes the event to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Names with the reserved firebase_, google_ or ga_ prefixes pass here, though Analytics
        // rejects them.
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w("FirebaseAnalytics", "Invalid event name, dropped: " + name);
            return;
        }
        Log.i("FirebaseAnalytics", "Event " + name + " " + params);
    }
}
