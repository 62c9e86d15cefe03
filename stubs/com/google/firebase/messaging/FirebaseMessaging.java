// Stand-in for com.google.firebase.messaging.FirebaseMessaging (not usable here: needs
// google-services initialisation and Play services). getToken completes with a registration
// token of this app instance: a random UUID made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * A new token at each process start, where FCM keeps one token across restarts until it is
     * rotated.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
