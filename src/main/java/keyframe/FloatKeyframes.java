/*
 * Float keyframes that createAnimation passes to k.c_2; the no-argument form starts from a single
 * 0f keyframe.
 */
package keyframe;

import java.util.List;

public class FloatKeyframes extends BaseKeyframes<Float, Float> {

    public FloatKeyframes() {
        super(0f);
    }

    public FloatKeyframes(List<u.a_2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public k.a_2<Float, Float> createAnimation() {
        return new k.c_2(keyframes);
    }
}
