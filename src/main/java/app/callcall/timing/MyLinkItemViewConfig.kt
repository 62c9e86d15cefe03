/*
 * Wraps a link item for the feed, keyed by its id (an empty string when null) and typed 129.
 */
package app.callcall.timing

import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.feed.domain.data.WidgetViewConfig

class MyLinkItemViewConfig(
  val itemData: MyLinkItemDataConfig
) : WidgetViewConfig() {
    override fun getKey(): String {
        return itemData.id ?: ""
    }

    override fun getTypeInt() = 129
}
