// Stand-in for com.google.android.play.core.tasks.OnSuccessListener (Play Core 1.x is not served
// by this machine's Maven mirror).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
