// Part of the Maps SDK v3 stand-in (not a public class of the SDK): Web Mercator world coordinates
// in 0..1, used for the stand-in map's projection.
package com.google.android.libraries.maps;

final class Mercator {
    private Mercator() {
    }

    static double x(double lng) {
        return (lng + 180.0) / 360.0;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double lng(double x) {
        double lng = x * 360.0 - 180.0;
        while (lng > 180) lng -= 360;
        while (lng < -180) lng += 360;
        return lng;
    }

    static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
