// Stand-in for the Maps SDK v3 utility library's Cluster (com.google.maps.android:maps-utils-v3),
// which this build cannot fetch: a group of nearby items and where it stands.
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
