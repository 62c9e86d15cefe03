/*
 * Logs a failed review-flow task at debug level under the tag "TAG". The single shared instance is
 * held in b.
 */
package androidx.constraintlayout.core.state;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Compiler-merged listener: logs a failed in-app review flow.
 */
public final class c_2 implements OnFailureListener {
    public static final c_2 b = new c_2();

    @Override
    public final void onFailure(Exception e) {
        Log.d("TAG", "rateUs: failed", e);
    }
}
