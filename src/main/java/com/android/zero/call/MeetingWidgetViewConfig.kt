/*
 * Wraps a meeting entry for the feed, keyed by its id, with a fixed type number.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class MeetingWidgetViewConfig(
    val meetingItemDataConfig: MeetingItemDataConfig
) : WidgetViewConfig() {
    override fun getKey(): String =
        meetingItemDataConfig.id
    override fun getTypeInt(): Int =
        121
}
