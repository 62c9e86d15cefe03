// Stand-in for the Maps SDK v3 MapView, which no registry here serves: a plain view (no tiles can be
// had here) on a solid background that shows each marker of its GoogleMap as an image at the
// marker's projected place; clicking that image is a tap on the marker.
package com.google.android.libraries.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.libraries.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows only this plain background and marker images, never map tiles; the SDK's MapView
        // also needs its onCreate, onResume and other lifecycle calls forwarded, which this class
        // does not have.
        setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    GoogleMap map() {
        return map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::layoutMarkers);
    }

    void layoutMarkers() {
        removeAllViews();
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers()) {
            if (!marker.isVisible()) continue;
            ImageView image = new ImageView(getContext());
            int w, h;
            if (marker.getIcon() != null && marker.getIcon().bitmap != null) {
                image.setImageBitmap(marker.getIcon().bitmap);
                w = marker.getIcon().bitmap.getWidth();
                h = marker.getIcon().bitmap.getHeight();
            } else {
                ShapeDrawable dot = new ShapeDrawable(new OvalShape());
                dot.getPaint().setColor(Color.RED);
                image.setImageDrawable(dot);
                w = h = Math.round(20 * density);
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            LayoutParams lp = new LayoutParams(w, h);
            lp.leftMargin = Math.round(p.x - w * marker.getAnchorU());
            lp.topMargin = Math.round(p.y - h * marker.getAnchorV());
            image.setContentDescription(marker.getTitle());
            image.setTag(marker);
            image.setOnClickListener((View v) -> map.tapMarker(marker));
            addView(image, lp);
        }
    }
}
