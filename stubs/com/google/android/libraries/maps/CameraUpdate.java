// Stand-in for the Maps SDK v3 CameraUpdate, which no registry here serves: a camera move to apply
// to a stand-in GoogleMap (new target and zoom, computed from the map's size when needed).
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
