// Stand-in for androidx.ads.identifier.AdvertisingIdInfo (androidx.ads:ads-identifier is not
// served by this machine's Maven mirror): the advertising ID a provider reported.
package androidx.ads.identifier;

/**
 * Holds only the ID here; the androidx class also reports the provider package and the
 * limit-ad-tracking flag.
 */
public final class AdvertisingIdInfo {
    private final String id;

    AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
