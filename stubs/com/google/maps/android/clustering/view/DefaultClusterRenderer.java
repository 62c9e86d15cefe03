// Stand-in for the Maps SDK v3 utility library's DefaultClusterRenderer (maps-utils-v3), which this
// build cannot fetch: puts one marker per item, or per group where shouldRenderAsCluster says so
// (groups of 4 or more by default), on the stand-in GoogleMap; markers of items still shown are
// kept and passed to the *Updated hooks, the others are removed. Subclasses style the markers
// through the onBefore*Rendered / on*Updated hooks.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Every cluster marker is removed and added anew on each change, so onClusterUpdated is
        // never called here; the library reuses a cluster's marker and reports it through that
        // hook, and animates the change.
        for (Marker marker : clusterMarkers.keySet()) marker.remove();
        clusterMarkers.clear();
        Map<T, Marker> kept = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                // A plain marker with no icon or count unless onBeforeClusterRendered sets one,
                // where the library's default draws a numbered bubble.
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                clusterMarkers.put(marker, cluster);
                onClusterRendered(cluster, marker);
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = itemMarkers.remove(item);
                if (marker != null) {
                    marker.setPosition(item.getPosition());
                    onClusterItemUpdated(item, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    marker = map.addMarker(options);
                    markerItems.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
                kept.put(item, marker);
            }
        }
        for (Marker stale : itemMarkers.values()) {
            stale.remove();
            markerItems.remove(stale);
        }
        itemMarkers.clear();
        itemMarkers.putAll(kept);
    }

    @Override
    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    @Override
    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T item, Marker marker) {
    }

    protected void onClusterItemUpdated(T item, Marker marker) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }
}
