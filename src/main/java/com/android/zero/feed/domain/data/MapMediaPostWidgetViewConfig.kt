/*
 * Media post widget config that only sets its view type to 103.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.MediaPostWidgetDataConfig

class MapMediaPostWidgetViewConfig(override val mediaPostWidgetDataConfig: MediaPostWidgetDataConfig) :
    MediaPostWidgetViewConfig() {
    override fun getTypeInt() = 103
}
