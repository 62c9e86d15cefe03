/*
 * Wraps a UserCallWidgetDataConfig for the feed. The key is its id, and the type is 119 when the
 * type string is "user_call_full" or grid is true, otherwise 114.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class UserCallWidgetViewConfig(val userCallWidgetDataConfig: UserCallWidgetDataConfig) : WidgetViewConfig() {
    override fun getKey(): String? {
        return userCallWidgetDataConfig.id
    }

    override fun getTypeInt(): Int {
        if (userCallWidgetDataConfig.type == "user_call_full" || userCallWidgetDataConfig.grid) {
            return 119
        }else{
            return 114
        }

    }
}
