/*
 * Widget view config for a separator, with a fixed view type of 106.
 */
package com.android.zero.feed.domain.data

import java.util.UUID

const val SEPARATOR_WIDTH= 8f
class SeparatorWidgetViewConfig(val separatorType: Int) : WidgetViewConfig() {
    companion object {
        const val SEPARATOR = 106
    }

    /**
     * Each call returns a fresh random key.
     */
    override fun getKey(): String = UUID.randomUUID().toString()

    override fun getTypeInt(): Int = SEPARATOR
}
