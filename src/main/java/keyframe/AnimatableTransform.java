/*
 * Holds nine optional keyframe sources, one for each transform property, all final and each
 * possibly null. Anchor point uses ValueKeyframes, whose own createAnimation picks its animation
 * type. Position takes any Keyframes of PointF, and the other properties use typed BaseKeyframes
 * subclasses. As an o.b_2 implementation it returns null from a, so it yields no j.c_2 for any
 * drawable or layer.
 */
package keyframe;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public class AnimatableTransform implements o.b_2 {

    @Nullable
    public final ValueKeyframes anchorPoint;

    @Nullable
    public final Keyframes<PointF, PointF> position;

    @Nullable
    public final ShapeKeyframes scale;

    @Nullable
    public final FloatKeyframes rotation;

    @Nullable
    public final IntegerKeyframes opacity;

    @Nullable
    public final FloatKeyframes startOpacity;

    @Nullable
    public final FloatKeyframes endOpacity;

    @Nullable
    public final FloatKeyframes skew;

    @Nullable
    public final FloatKeyframes skewAngle;

    public AnimatableTransform() {
        // Every property is left null; code reading these fields must check each one before use.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(@Nullable ValueKeyframes anchorPoint, @Nullable Keyframes<PointF, PointF> position,
                               @Nullable ShapeKeyframes scale, @Nullable FloatKeyframes rotation, @Nullable IntegerKeyframes opacity,
                               @Nullable FloatKeyframes startOpacity, @Nullable FloatKeyframes endOpacity, @Nullable FloatKeyframes skew,
                               @Nullable FloatKeyframes skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    @Nullable
    public j.c_2 a(com.airbnb.lottie.j_2 drawable, p.b_2 layer) {
        return null;
    }
}
