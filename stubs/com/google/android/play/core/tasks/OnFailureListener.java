// Stand-in for com.google.android.play.core.tasks.OnFailureListener (Play Core 1.x is not served
// by this machine's Maven mirror).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
