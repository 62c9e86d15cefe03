/*
 * Handles Firebase phone-auth state changes with empty bodies, so a completed or failed
 * verification triggers nothing here.
 */
package com.android.zero.onboard.ui

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

class PhoneVerificationCallbacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onVerificationCompleted(credential: PhoneAuthCredential) {}

    override fun onVerificationFailed(exception: FirebaseException) {}
}
