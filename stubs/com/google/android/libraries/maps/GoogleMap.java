// Stand-in for the Maps SDK v3 GoogleMap, which no registry here serves (and a map cannot render
// here): keeps the camera and the markers in memory, shows the markers on its MapView, tells the
// camera-move listener on each move and the camera-idle listener just after it (posted to the main
// looper, as the SDK does once a move settles), and a tap on a marker's view goes to the
// marker-click listener.
package com.google.android.libraries.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom);
        view.layoutMarkers();
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        handler.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    /** No animation here: the camera jumps as with moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.layoutMarkers();
        return marker;
    }

    /** Called by Marker.remove(). */
    public void removeMarker(Marker marker) {
        // Not part of the SDK's public GoogleMap API; it is public here only so Marker can reach
        // it from its own package.
        if (markers.remove(marker)) view.layoutMarkers();
    }

    /** Called by Marker when its icon or position changes. */
    public void markerChanged(Marker marker) {
        view.layoutMarkers();
    }

    public void clear() {
        markers.clear();
        view.layoutMarkers();
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** A tap on a marker's view: the click listener decides; nothing else happens here. */
    void tapMarker(Marker marker) {
        // The listener's return value is ignored here; in the SDK, when the listener returns false
        // or none is set, the camera centres on the marker and its info window opens.
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // Only stored here: no info window is ever shown, so this listener is never called, while
        // the SDK calls it when an info window is tapped.
        infoWindowClickListener = listener;
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** The view's size once laid out; before that, the screen's. */
    int widthPx() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    int heightPx() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }
}
