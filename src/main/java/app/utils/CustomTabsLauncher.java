package app.utils;

import android.content.Context;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.androidbrowserhelper.trusted.TwaLauncher;

/**
 * Shared callback object for several interfaces; as a fallback strategy it opens the page in a
 * Custom Tab.
 */
public final class CustomTabsLauncher implements OnCompleteListener, TwaLauncher.FallbackStrategy {
    public static final CustomTabsLauncher first = new CustomTabsLauncher();
    public static final CustomTabsLauncher second = new CustomTabsLauncher();
    public static final CustomTabsLauncher third = new CustomTabsLauncher();
    public static final CustomTabsLauncher fourth = new CustomTabsLauncher();

    @Override
    public void launch(Context context, TrustedWebActivityIntentBuilder builder, String fallbackUrl, Runnable onLaunchingCompleted) {
        TwaLauncher.FallbackStrategy strategy = TwaLauncher.CCT_FALLBACK_STRATEGY;
        CustomTabsIntent intent = builder.buildCustomTabsIntent();
        // A non-null fallbackUrl is used as a package name to pin the browser; with null the
        // system picks the browser.
        if (fallbackUrl != null) {
            intent.intent.setPackage(fallbackUrl);
        }

        // On devices reporting the org.chromium.arc feature the tab is additionally asked to
        // launch as a trusted web activity.
        if (context.getPackageManager().hasSystemFeature("org.chromium.arc")) {
            intent.intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
        }

        intent.launchUrl(context, builder.getUri());
        // The callback runs after launchUrl returns, whether or not the page has opened.
        if (onLaunchingCompleted != null) {
            onLaunchingCompleted.run();
        }

    }

    /**
     * Logs completion only; the task result is not read, so failures are not distinguished here.
     */
    @Override
    public void onComplete(Task it) {
        RemoteConfigDefaults remoteConfigUtil = RemoteConfigDefaults.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)it, "it");
        Log.d("RemoteConfigUtil", "getFirebaseRemoteConfig: Complete ");
    }

}
