/*
 * A MediaPostWidgetViewConfig variant that overrides the data config property and reports type int
 * 102.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.MediaPostWidgetDataConfig

class HorMediaPostWidgetViewConfig(override val mediaPostWidgetDataConfig: MediaPostWidgetDataConfig):
    MediaPostWidgetViewConfig() {

        override fun getTypeInt(): Int = 102
    }
