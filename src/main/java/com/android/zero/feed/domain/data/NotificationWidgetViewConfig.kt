/*
 * Widget config wrapping notification data, with view type 109 and the data's id as key.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.NotificationWidgetDataConfig

class NotificationWidgetViewConfig(
    val notificationWidgetDataConfig: NotificationWidgetDataConfig
) : WidgetViewConfig() {
    override fun getTypeInt() = 109
    override fun getKey() = notificationWidgetDataConfig.id
}
