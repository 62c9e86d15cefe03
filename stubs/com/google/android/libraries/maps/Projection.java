// Stand-in for the Maps SDK v3 Projection, which no registry here serves: the visible region of the
// stand-in map, computed from its camera and size (Web Mercator, 256 dp world at zoom 0).
package com.google.android.libraries.maps;

import android.graphics.Point;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    private double worldPx() {
        return 256.0 * map.density() * Math.pow(2, map.getCameraPosition().zoom);
    }

    /**
     * A flat, north-up projection with no tilt or bearing; the SDK's projection also takes the
     * camera's tilt and rotation into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        LatLng target = map.getCameraPosition().target;
        double world = worldPx();
        double dx = Mercator.x(latLng.longitude) - Mercator.x(target.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = Mercator.y(latLng.latitude) - Mercator.y(target.latitude);
        return new Point((int) Math.round(map.widthPx() / 2.0 + dx * world),
                (int) Math.round(map.heightPx() / 2.0 + dy * world));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = map.getCameraPosition().target;
        double world = worldPx();
        double x = Mercator.x(target.longitude) + (point.x - map.widthPx() / 2.0) / world;
        double y = Mercator.y(target.latitude) + (point.y - map.heightPx() / 2.0) / world;
        return new LatLng(Mercator.lat(Math.max(0, Math.min(1, y))), Mercator.lng(x));
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.widthPx(), h = map.heightPx();
        LatLng nearLeft = fromScreenLocation(new Point(0, h));
        LatLng nearRight = fromScreenLocation(new Point(w, h));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(w, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
