// Stand-in for the Maps SDK v3 LatLngBounds, which no registry here serves: the map's visible area
// by its south-west and north-east corners, written from the app's callers.
package com.google.android.libraries.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // No check that south lies below north; the SDK's constructor throws then.
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The middle point, across the antimeridian when the bounds cross it. */
    public LatLng getCenter() {
        double east = northeast.longitude < southwest.longitude ? northeast.longitude + 360 : northeast.longitude;
        double lng = (southwest.longitude + east) / 2;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, lng > 180 ? lng - 360 : lng);
    }
}
