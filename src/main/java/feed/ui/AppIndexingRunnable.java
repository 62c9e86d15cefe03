package feed.ui;

import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import appevents.DeviceUtils;

import codeless.AppIndexingManager;
import codeless.ViewIndexer;

import com.android.zero.feed.presentation.fragment.MapsFragment;
import com.facebook.GraphRequest;
import com.google.firebase.installations.FirebaseInstallations;

import instrument.InstrumentationGuard;

import internal.AttributionIdentifiers;
import internal.ConfigUtils;
import internal.PendingTask;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.VideoFileRenderer;

import sdk.FacebookSdk;

/**
 * Dispatches on kind. 1 treats target as an application id and checks the indexing session. 0
 * collapses the maps sheet, and 2 runs a pending task.
 */
public final class AppIndexingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AppIndexingRunnable(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 3) {
            FirebaseInstallations.b((FirebaseInstallations) this.target);
            return;
        }
        if (i != 1) {
            if (i == 0) {
                MapsFragment mapsFragment = (MapsFragment) this.target;
                MapsFragment.Companion companion = MapsFragment.Companion;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
                mapsFragment.bottomSheetBehavior.collapse();
                return;
            }
            if (i == 2) {
                PendingTask.execute((PendingTask) this.target);
                return;
            }
            VideoFileRenderer.a((VideoFileRenderer) this.target);
            return;
        }
        String applicationId = (String) this.target;
        AppIndexingManager indexingManager = AppIndexingManager.INSTANCE;
        // Skipped while the guard marks AppIndexingManager as crashing. Any throwable is reported
        // to the guard.
        if (!InstrumentationGuard.isObjectCrashing(AppIndexingManager.class)) {
            try {
                Bundle bundle = new Bundle();
                FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                AttributionIdentifiers attributionIdentifiers =
                        AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                JSONArray extInfoArray = new JSONArray();
                String mac = null;
                // extinfo entries are positional: model, advertiser id, "0", emulator flag, then
                // locale. Missing values are sent as "" so the later positions stay in place.
                extInfoArray.put(Build.MODEL != null ? Build.MODEL : "");
                if ((attributionIdentifiers == null ? null : attributionIdentifiers.getAdvertiserId()) != null) {
                    extInfoArray.put(attributionIdentifiers.getAdvertiserId());
                } else {
                    extInfoArray.put("");
                }
                extInfoArray.put("0");
                extInfoArray.put(DeviceUtils.isEmulator() ? "1" : "0");
                // Falls back to the default locale when no current locale is available.
                Locale carrierLocale = ConfigUtils.getCurrentLocale();
                if (carrierLocale == null) {
                    carrierLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(carrierLocale, "getDefault()");
                }
                // For example "en_US". An empty country gives "en_".
                extInfoArray.put(carrierLocale.getLanguage() + "_" + carrierLocale.getCountry());
                String extInfo = extInfoArray.toString();
                Intrinsics.checkNotNullExpressionValue(extInfo, "extInfoArray.toString()");
                bundle.putString("device_session_id", AppIndexingManager.getDeviceSessionId());
                bundle.putString("extinfo", extInfo);
                GraphRequest.c_2 requestCompanion = GraphRequest.j;
                // Locale.US keeps the formatting independent of the device locale. With id 123 the
                // path is "123/app_indexing_session".
                String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{applicationId}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                GraphRequest graphRequest = requestCompanion.k(mac, format, bundle, null);
                JSONObject responseJson = graphRequest.c().b;
                AtomicBoolean appIndexingEnabled = AppIndexingManager.isAppIndexingEnabled;
                // A missing response or a missing flag counts as disabled.
                appIndexingEnabled.set(responseJson != null && responseJson.optBoolean("is_app_indexing_enabled", false));
                if (!appIndexingEnabled.get()) {
                    // When indexing is disabled, the session id is reset to null. When enabled,
                    // the view indexer is scheduled if one exists.
                    AppIndexingManager.deviceSessionId = mac;
                } else {
                    ViewIndexer viewIndexer = AppIndexingManager.viewIndexer;
                    if (viewIndexer != null) {
                        viewIndexer.schedule();
                    }
                }
                // Reached only when no throwable occurs. After a throwable the flag keeps its
                // earlier value.
                AppIndexingManager.isCheckingSession = false;
            } catch (Throwable throwable) {
                InstrumentationGuard.handleThrowable(throwable, AppIndexingManager.class);
            }
        }
    }
}
