// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth is not served by this
// machine's Maven mirror): the credential a phone verification callback receives; the app reads
// nothing from it.
package com.google.firebase.auth;

public class PhoneAuthCredential {
}
