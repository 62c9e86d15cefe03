// Stand-in for the Maps SDK v3 utility library's ClusterItem (com.google.maps.android:maps-utils-v3),
// which this build cannot fetch: an item placed on a clustered map. Written from its callers
// (feed ClusterWidgetViewConfig and its subclasses).
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
