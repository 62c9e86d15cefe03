/*
 * Widget config with no data: fixed type id 110, and a key from the current millisecond time, so
 * keys differ across calls.
 */
package com.android.zero.feed.domain.data

class EmptyWidgetViewConfig : WidgetViewConfig() {
    override fun getKey(): String {
        return System.currentTimeMillis().toString()
    }

    override fun getTypeInt(): Int {
        return 110
    }
}
