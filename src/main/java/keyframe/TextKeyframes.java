/*
 * Keyframes of m.b_2 values; createAnimation passes the list to k.n_2 and returns a raw k.a_2.
 */
package keyframe;

import java.util.List;

public class TextKeyframes extends BaseKeyframes<m.b_2, m.b_2> {
    public TextKeyframes(List<u.a_2<m.b_2>> keyframes) {
        super(keyframes);
    }

    @Override
    public k.a_2 createAnimation() {
        return new k.n_2(keyframes);
    }
}
