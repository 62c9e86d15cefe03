// Stand-in for com.google.android.play.core.tasks.Task (Play Core 1.x is not served by this
// machine's Maven mirror). The stand-in Play Core managers answer at once, so a Task here is
// always complete; listeners run on the main thread, after the call that added them returns.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ResultT result;
    private final Exception exception;

    Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public ResultT getResult() {
        if (exception != null) {
            // Wraps the failure in a plain RuntimeException, where Play Core throws its
            // RuntimeExecutionException subclass, so code catching that type misses it here.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<? super ResultT> listener) {
        MAIN.post(() -> ((OnCompleteListener<ResultT>) listener).onComplete(this));
        return this;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (exception == null) {
            MAIN.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            MAIN.post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
