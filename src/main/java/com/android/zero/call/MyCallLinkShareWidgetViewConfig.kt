package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class MyCallLinkShareWidgetViewConfig(
    val myCallLinkShareDataConfig: MyCallLinkShareDataConfig
) : WidgetViewConfig() {

    /**
     * The fixed view type for this widget; it must not clash with other widget configs.
     */
    override val typeInt: Int
        get() = 120

    /**
     * The widget key comes from the data config id and can be null.
     */
    override val key: String?
        get() = myCallLinkShareDataConfig.id
}
