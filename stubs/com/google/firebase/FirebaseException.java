// Stand-in for com.google.firebase.FirebaseException (Firebase is not served by this machine's
// Maven mirror): the base of Firebase failures the app's callbacks receive.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
