/*
 * Stores the keyframe list shared by the typed Keyframes subclasses and answers getKeyframes,
 * isStatic and toString from it. Each subclass supplies createAnimation.
 */
package keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframes<V, O> implements Keyframes<V, O> {

    public final List<u.a_2<V>> keyframes;

    public BaseKeyframes(V value) {
        // A single value becomes one u.a_2 inside an immutable singleton list, so that list cannot
        // be added to later.
        this(Collections.singletonList(new u.a_2<>(value)));
    }

    public BaseKeyframes(List<u.a_2<V>> keyframes) {
        // The list passed in is kept by reference, so later changes by the caller show through
        // getKeyframes.
        this.keyframes = keyframes;
    }

    @Override
    public List<u.a_2<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static when the list is empty, or when it has exactly one keyframe whose d() is true; a
        // list of two or more is never static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).d());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string rather than "values=[]".
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}
