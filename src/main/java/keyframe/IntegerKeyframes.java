/*
 * Integer keyframes whose createAnimation passes the whole list to k.e_2; there is no single-value
 * constructor.
 */
package keyframe;

import java.util.List;

public class IntegerKeyframes extends BaseKeyframes<Integer, Integer> {

    public IntegerKeyframes(List<u.a_2<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public k.a_2<Integer, Integer> createAnimation() {
        return new k.e_2(keyframes);
    }
}
