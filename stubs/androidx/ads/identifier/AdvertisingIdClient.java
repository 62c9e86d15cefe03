// Stand-in for androidx.ads.identifier.AdvertisingIdClient (androidx.ads:ads-identifier is not
// served by this machine's Maven mirror). This host has no advertising ID provider app, so no
// provider is available and a request for the ID fails.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * Always false in this stub; the androidx class looks for installed provider services.
     */
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IOException("No advertising ID provider available"));
    }
}
