/*
 * Wraps static link data as a feed widget config whose key is the link's id, or empty when absent,
 * with a fixed type code.
 */
package widget.staticlink

import com.android.zero.callcall.ui.static_link.StaticLinkDataConfig
import com.android.zero.feed.domain.data.WidgetViewConfig

class StaticLinkCardConfig constructor(val staticLinkData: StaticLinkDataConfig) : WidgetViewConfig() {

    override fun getKey(): String {
        return staticLinkData.id ?: ""
    }

    override fun getTypeInt(): Int {
        return 126
    }

}
