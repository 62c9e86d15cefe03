/*
 * Feed config for the online users list: view type 115, keyed by the data config's id.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class OnlineUsersListViewConfig(val onlineUsersListDataConfig: OnlineUsersListDataConfig) :
    WidgetViewConfig() {

    override fun getTypeInt(): Int =
        115
    override fun getKey(): String? =
        onlineUsersListDataConfig.id
}
