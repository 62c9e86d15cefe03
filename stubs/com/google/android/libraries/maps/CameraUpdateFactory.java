// Stand-in for the Maps SDK v3 CameraUpdateFactory, which no registry here serves: builds the camera
// moves the app asks for (a point, a point and zoom, bounds fitted into the map's size).
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(map -> new CameraPosition(latLng, map.getCameraPosition().zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /** Centres on the bounds and picks the largest zoom at which they fit inside the map less padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // The SDK throws if the map has not been laid out yet; here the screen's size is used
        // until then (see widthPx).
        return new CameraUpdate(map -> {
            double south = bounds.southwest.latitude, north = bounds.northeast.latitude;
            double west = bounds.southwest.longitude, east = bounds.northeast.longitude;
            if (east < west) east += 360;
            double lng = (west + east) / 2;
            if (lng > 180) lng -= 360;
            double ySouth = Mercator.y(south), yNorth = Mercator.y(north);
            LatLng center = new LatLng(Mercator.lat((ySouth + yNorth) / 2), lng);
            float density = map.density();
            double width = Math.max(1, map.widthPx() - 2.0 * padding) / density;
            double height = Math.max(1, map.heightPx() - 2.0 * padding) / density;
            // Spans as fractions of the world at zoom 0 (256 dp wide).
            double xSpan = Math.max((east - west) / 360.0, 1e-9);
            double ySpan = Math.max(Math.abs(ySouth - yNorth), 1e-9);
            double zoom = Math.min(Math.log(width / (256 * xSpan)), Math.log(height / (256 * ySpan))) / Math.log(2);
            return new CameraPosition(center, (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom)));
        });
    }
}
