// Stand-in for Facebook's Shimmer library (not served by a registry here): a plain container
// that keeps the settings callers give it; no shimmer effect is drawn.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private int repeatCount;
    private float baseAlpha = 1f;
    private boolean running = true;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setBaseAlpha(float alpha) {
        baseAlpha = alpha;
        setAlpha(alpha);
    }

    public float getBaseAlpha() {
        return baseAlpha;
    }

    public void stopShimmer() {
        running = false;
    }
}
