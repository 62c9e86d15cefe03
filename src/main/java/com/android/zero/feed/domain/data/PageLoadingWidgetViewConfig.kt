/*
 * Page-loading widget config with view type 104; its key is null whenever the load state is null.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.PageLoadingDataConfig

data class PageLoadingWidgetViewConfig(
    val loadState: PageLoadingDataConfig?
) : WidgetViewConfig() {
    override fun getTypeInt(): Int {
        return 104
    }

    override fun getKey(): String? {
        return loadState?.id
    }
}
