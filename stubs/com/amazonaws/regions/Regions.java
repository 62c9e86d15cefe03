// Stand-in for the AWS Android SDK (aws-android-sdk-core): S3 upload cannot reach AWS here, so
// uploads go to a local store (see TransferUtility). Region names only.
package com.amazonaws.regions;

public enum Regions {
    AP_SOUTH_1("ap-south-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
