/*
 * Wraps empty-card data as a feed widget config. Each widget is keyed by its data's id, and every
 * instance reports the fixed view type 127.
 */
package app.emptycard

import com.android.zero.callcall.ui.empty_card.EmptyCardDataConfig
import com.android.zero.feed.domain.data.WidgetViewConfig

class EmptyCardViewConfig(val emptyCardDataConfig: EmptyCardDataConfig) : WidgetViewConfig() {

    override fun getKey(): String {
        return emptyCardDataConfig.id
    }

    override fun getTypeInt(): Int {
        return 127
    }
}
