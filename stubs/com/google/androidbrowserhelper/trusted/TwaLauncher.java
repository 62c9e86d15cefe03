// Stand-in for com.google.androidbrowserhelper.trusted.TwaLauncher (androidbrowserhelper is not
// served by this machine's Maven mirror). No browser here offers Trusted Web Activities, so
// launch hands the page to the given fallback strategy, or else opens it in a Custom Tab, and
// then runs the completion callback.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class TwaLauncher {
    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback,
                       FallbackStrategy fallback, Runnable completionCallback) {
        // Never looks for a Trusted Web Activity provider and ignores callback; the real launcher
        // uses the fallback only when no installed browser supports one, and passes it that
        // browser's package rather than null.
        if (fallback != null) {
            fallback.launch(context, builder, null, completionCallback);
            return;
        }
        CustomTabsIntent intent = builder.buildCustomTabsIntent();
        if (!(context instanceof Activity)) {
            intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.launchUrl(context, builder.getUri());
        if (completionCallback != null) {
            completionCallback.run();
        }
    }

    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder builder, String providerPackage,
                    Runnable completionCallback);
    }
}
