/*
 * Describes one page of a feed: its widgets, the next page's url, and next text, which is null
 * unless a subclass overrides it.
 */
package com.android.zero.feed.data.models

import com.android.zero.common.base.data.BaseModel
import com.android.zero.common.base.data.WidgetDataConfig

abstract class PageResponse : BaseModel() {

    abstract val widgetData: List<WidgetDataConfig>?

    abstract val nextUrl: String?

    open val nextText: String?
        get() = null

}
