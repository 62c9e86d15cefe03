package com.android.zero.feed.domain.data;

/**
 * Java, so subclasses may override getKey()/getTypeInt() with a nullable or non-null key and
 * Kotlin callers read them as .key/.typeInt.
 */
public abstract class WidgetViewConfig {
    /**
     * Stays -1 until a position is assigned.
     */
    public int position = -1;

    public abstract String getKey();

    public abstract int getTypeInt();

    public boolean isValid() { return true; }
}
