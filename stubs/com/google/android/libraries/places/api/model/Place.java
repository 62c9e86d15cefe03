// Stand-in for com.google.android.libraries.places.api.model.Place (the Places SDK is not served
// by this machine's Maven mirror): a picked place; the app reads its name and coordinates.
package com.google.android.libraries.places.api.model;

public abstract class Place {
    public abstract String getName();

    public abstract com.google.android.libraries.maps.model.LatLng getLatLng();
}
