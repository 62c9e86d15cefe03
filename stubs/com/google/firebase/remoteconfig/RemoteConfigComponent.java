// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (Firebase Remote Config is
// not served by this machine's Maven mirror): the FirebaseApp component owning the default
// FirebaseRemoteConfig instance.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

public class RemoteConfigComponent {
    private final FirebaseRemoteConfig defaultConfig;

    RemoteConfigComponent(FirebaseApp app) {
        defaultConfig = new FirebaseRemoteConfig(app);
    }

    public FirebaseRemoteConfig getDefault() {
        return defaultConfig;
    }
}
