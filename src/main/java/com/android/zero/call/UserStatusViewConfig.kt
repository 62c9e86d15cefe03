/*
 * Wraps a UserStatusSetterDataConfig for the feed. Its key is the data's id, and its type is
 * always 116.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class UserStatusViewConfig(val userStatusSetterDataConfig: UserStatusSetterDataConfig) :
    WidgetViewConfig() {
    override fun getKey(): String? {
        return userStatusSetterDataConfig.id
    }

    override fun getTypeInt(): Int {
        return 116
    }

}
