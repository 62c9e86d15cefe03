package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.util.EventDispatcher;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.androidbrowserhelper.trusted.LauncherActivityMetadata;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.androidbrowserhelper.trusted.WebViewFallbackActivity;

import java.util.ArrayList;

/**
 * Shared callback object for several interfaces; as a fallback strategy it opens the page in an
 * in-app WebView activity instead of a browser.
 */
public final class WebViewFallbackLauncher implements OnCompleteListener, f5.m_2.a_2, EventDispatcher.Event, TwaLauncher.FallbackStrategy {
    public static final WebViewFallbackLauncher first = new WebViewFallbackLauncher();
    public static final WebViewFallbackLauncher second = new WebViewFallbackLauncher();
    public static final WebViewFallbackLauncher third = new WebViewFallbackLauncher();
    public static final WebViewFallbackLauncher fourth = new WebViewFallbackLauncher();

    @Override
    public void a(boolean enabled) {
        // Nothing is scheduled when the flag is false.
        if (enabled) {
            s4.b_2 instance = s4.b_2.a;
            // Work is skipped when this class is already flagged by k5.a_2.b, and any Throwable is
            // handed to k5.a_2.a instead of propagating.
            if (!k5.a_2.b(s4.b_2.class)) {
                try {
                    q4.m_2 sdk = q4.m_2.a_5;
                    q4.m_2.e().execute(s4.a_2.f);
                } catch (Exception e) {
                    q4.m_2 sdk = q4.m_2.a_5;
                } catch (Throwable th) {
                    k5.a_2.a(th, s4.b_2.class);
                }
            }
        }
    }

    @Override
    public void launch(Context context, TrustedWebActivityIntentBuilder builder, String fallbackUrl, Runnable onLaunchingCompleted) {
        TwaLauncher.FallbackStrategy strategy = TwaLauncher.CCT_FALLBACK_STRATEGY;
        Uri uri = builder.getUri();
        // Status and navigation bar colors come from the launcher activity metadata so the WebView
        // matches the configured theme.
        LauncherActivityMetadata metadata = LauncherActivityMetadata.parse(context);
        int fallbackActivityValue = WebViewFallbackActivity.e;
        Intent intent = new Intent(context, WebViewFallbackActivity.class);
        intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL", uri);
        intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR", ContextCompat.getColor(context, metadata.statusBarColorId));
        intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR", ContextCompat.getColor(context, metadata.navigationBarColorId));
        // Extra trusted origins are optional; the extra is omitted when the metadata lists none.
        if (metadata.additionalTrustedOrigins != null) {
            intent.putStringArrayListExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS", new ArrayList<>(metadata.additionalTrustedOrigins));
        }

        context.startActivity(intent);
        // The completion callback runs right after startActivity returns, not once the page has
        // loaded.
        if (onLaunchingCompleted != null) {
            onLaunchingCompleted.run();
        }
    }

    @Override
    public void onComplete(Task it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) it, "it");
        Log.d("TAG", "rateUs: " + it.isSuccessful());
    }

    @Override
    public void sendTo(Object listener) {
        ((DefaultDrmSessionEventListener)listener).onDrmSessionAcquired();
    }

}
