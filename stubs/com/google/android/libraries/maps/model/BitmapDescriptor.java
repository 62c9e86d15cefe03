// Stand-in for the Maps SDK v3 BitmapDescriptor, which no registry here serves: a marker icon; a
// null bitmap means the default marker (drawn by the stand-in MapView as a plain dot).
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /**
     * The SDK's descriptor exposes no bitmap.
     */
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
