// Stand-in for the AWS Android SDK (aws-android-sdk-core): a region by name and domain
// (com.android.shuru.live.util.LiveUtils builds one).
package com.amazonaws.regions;

/**
 * Sole constant; the SDK lists many.
 */
public final class Region {
    private final String name;
    private final String domain;

    public Region(String name, String domain) {
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return name;
    }
}
