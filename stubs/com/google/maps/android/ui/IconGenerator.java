// Stand-in for the Maps SDK v3 utility library's IconGenerator (maps-utils-v3), which this build
// cannot fetch: draws a content view (on an optional background) into a bitmap for a marker icon.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class IconGenerator {
    private final FrameLayout container;
    private Drawable background;

    /**
     * Starts with no background, so makeIcon draws only the content unless setBackground is
     * called; the library's generator starts with its default bubble style.
     */
    public IconGenerator(Context context) {
        container = new FrameLayout(context);
    }

    public void setBackground(Drawable background) {
        this.background = background;
        container.setBackground(background);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        container.addView(contentView);
    }

    public Bitmap makeIcon() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int w = Math.max(1, container.getMeasuredWidth());
        int h = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
