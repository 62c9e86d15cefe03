// Stand-in for the Maps SDK v3 LatLngBounds, which no registry here serves: the map's visible area
// by its south-west and north-east corners, written from the app's callers.
package com.google.android.libraries.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
