/*
 * Media post widget view config over the given data config; its view type is always VER_POST
 * (101).
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.MediaPostWidgetDataConfig

class VerMediaPostWidgetViewConfig(override val mediaPostWidgetDataConfig: MediaPostWidgetDataConfig) :
    MediaPostWidgetViewConfig() {
    companion object {
        const val VER_POST = 101
    }

    override fun getTypeInt(): Int = VER_POST
}
