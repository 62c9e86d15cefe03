/*
 * Logs whether a Play Core task succeeded, as a debug line under the tag "TAG".
 */
package app.utils;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Completion callback of the in-app review flow.
 */
public final class WebViewFallbackLauncher implements OnCompleteListener {
    /**
     * The class holds no state, so all four shared instances behave the same.
     */
    public static final WebViewFallbackLauncher first = new WebViewFallbackLauncher();
    public static final WebViewFallbackLauncher second = new WebViewFallbackLauncher();
    public static final WebViewFallbackLauncher third = new WebViewFallbackLauncher();
    public static final WebViewFallbackLauncher fourth = new WebViewFallbackLauncher();

    @Override
    public void onComplete(Task it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) it, "it");
        // The check runs first, so a null task throws rather than logging; otherwise isSuccessful
        // is logged as true or false.
        Log.d("TAG", "rateUs: " + it.isSuccessful());
    }

}
