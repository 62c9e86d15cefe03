/*
 * Creates a new StringBuilder that already holds the given string.
 */
package app.utils;

public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String str) {
        // A null str appends the four characters "null".
        return new StringBuilder().append(str);
    }
}
