// Stand-in for the Maps SDK v3 Marker, which no registry here serves: a marker kept in memory by the
// stand-in GoogleMap; changes redraw it on the map's view.
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    /**
     * Fixed after creation; the SDK's Marker can change its anchor with setAnchor.
     */
    private final float anchorU;
    private final float anchorV;
    private boolean visible;
    private Object tag;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        // A marker with no position lands at 0,0 here; the SDK throws when the options lack a
        // position.
        this.position = options.position != null ? options.position : new LatLng(0, 0);
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.markerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.markerChanged(this);
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.markerChanged(this);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
