package common.util;

import java.io.Serializable;

/**
 * Operations on {@link Object}.
 */
public class ObjectUtils {

    /**
     * Checks nulls, then calls the equals() method on the first object.
     *
     * @param obj1 the first object, may be null
     * @param obj2 the second object, may be null
     * @return {@code true}, if are equal
     */
    @Deprecated
    public static boolean areEqual(final Object obj1, final Object obj2) {
        // Identity check first also covers both arguments being null, which counts as equal.
        if (obj1 == obj2) {
            return true;
        }
        // A null on only one side is unequal, and equals() is only called on a non-null first
        // object.
        return (obj1 == null || obj2 == null) ? false : obj1.equals(obj2);
    }

    /** Serializable marker type; deserialization resolves to the shared {@link #sentinel}. */
    public static class SerializableSingleton implements Serializable {
        private static final long serialVersionUID = 7092611880189329093L;
        /**
         * Deserialization returns the shared sentinel instead of the new copy, so identity
         * comparison against sentinel still holds for restored values.
         */
        private Object readResolve() {
            return sentinel;
        }
    }

    /** Shared marker instance. */
    public static final SerializableSingleton sentinel = new SerializableSingleton();

}
