// Stand-in for the Maps SDK v3 CameraPosition, which no registry here serves: where the stand-in
// map's camera points and at which zoom.
package com.google.android.libraries.maps.model;

/**
 * Lacks the SDK's tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
