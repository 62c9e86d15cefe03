package com.android.zero.feed.domain.data

abstract class WidgetViewConfig {
    /**
     * Stays -1 until a position is assigned.
     */
    var position = -1
    abstract fun getKey(): String
    abstract fun getTypeInt(): Int
    fun isValid(): Boolean = true
}
