// Stand-in for the Maps SDK v3 (com.google.android.libraries.maps) OnMapReadyCallback, which no
// registry here serves: told once the stand-in map of a SupportMapFragment is ready.
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
