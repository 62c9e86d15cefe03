// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Auth is not served by this
// machine's Maven mirror): only the verification callbacks type the app subclasses.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
