package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class OnlineUsersListViewConfig(val onlineUsersListDataConfig: OnlineUsersListDataConfig) :
    WidgetViewConfig() {

    /**
     * The fixed view type for the online users list widget.
     */
    override val typeInt: Int
        get() = 115
    override val key: String?
        get() = onlineUsersListDataConfig.id
}
