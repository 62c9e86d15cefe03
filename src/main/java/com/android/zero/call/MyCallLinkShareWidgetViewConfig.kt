/*
 * Feed config for the call link share card: view type 120, keyed by the data config's id.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class MyCallLinkShareWidgetViewConfig(
    val myCallLinkShareDataConfig: MyCallLinkShareDataConfig
) : WidgetViewConfig() {

    override fun getTypeInt(): Int =
        120

    override fun getKey(): String? =
        myCallLinkShareDataConfig.id
}
