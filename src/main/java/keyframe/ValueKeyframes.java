/*
 * Keyframes held as an untyped value that must be a List of u.a_2. Each method casts it, so any
 * other object fails with ClassCastException.
 */
package keyframe;

import java.util.List;

@SuppressWarnings("unchecked")
public class ValueKeyframes implements Keyframes {
    public final Object value;

    public ValueKeyframes(Object value) {
        this.value = value;
    }

    @Override
    public List getKeyframes() {
        return (List) value;
    }

    @Override
    public boolean isStatic() {
        // Unlike BaseKeyframes, an empty list is not static here: the size must be exactly 1 and
        // that keyframe's d() must be true.
        List keyframes = getKeyframes();
        return keyframes.size() == 1 && ((u.a_2) keyframes.get(0)).d();
    }

    @Override
    public k.a_2 createAnimation() {
        // The first keyframe's d() selects k.j_2 when true and k.i_2 otherwise. An empty list
        // throws IndexOutOfBoundsException from get(0).
        if (((u.a_2) ((List) value).get(0)).d()) {
            return new k.j_2((List) value);
        }
        return new k.i_2((List) value);
    }
}
