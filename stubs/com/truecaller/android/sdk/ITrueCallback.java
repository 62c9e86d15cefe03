// Stand-in for com.truecaller.android.sdk.ITrueCallback (the Truecaller SDK is not served by this
// machine's Maven mirror and its app is not here): how a profile-sharing result reaches the app.
// Nothing here signs anyone in; only a caller that hands in a profile or an error triggers it.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
