// Stand-in for com.truecaller.android.sdk.TrueError (the Truecaller SDK is not served by this
// machine's Maven mirror): a failed profile share, identified by its error type code.
package com.truecaller.android.sdk;

public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
