// Stand-in for Facebook's Shimmer library (not served by a registry here): a plain container;
// no shimmer effect is drawn, so repeat count and stop have nothing to act on.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatCount(int repeatCount) {
    }

    public void setBaseAlpha(float alpha) {
        setAlpha(alpha);
    }

    public float getBaseAlpha() {
        return getAlpha();
    }

    public void stopShimmer() {
    }
}
