// Stand-in for com.google.android.libraries.places.api.Places (the Places SDK is not served by
// this machine's Maven mirror and its service cannot be reached): initialize keeps the API key,
// isInitialized tells whether that happened.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
