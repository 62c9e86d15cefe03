/*
 * Keyframes of u.d_2 values whose createAnimation passes the list to k.k_2.
 */
package keyframe;

import java.util.List;

public class ShapeKeyframes extends BaseKeyframes<u.d_2, u.d_2> {

    public ShapeKeyframes(List<u.a_2<u.d_2>> keyframes) {
        super(keyframes);
    }

    @Override
    public k.a_2<u.d_2, u.d_2> createAnimation() {
        return new k.k_2(keyframes);
    }
}
