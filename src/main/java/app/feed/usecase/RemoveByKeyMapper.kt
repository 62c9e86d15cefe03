/*
 * Item mapper for PagingData.map that blanks out one entry: a config whose key matches becomes
 * EmptyWidgetViewConfig, and all others pass through unchanged.
 */
package app.feed.usecase

import com.android.zero.feed.domain.data.EmptyWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig

internal class RemoveByKeyMapper(private val key: String) : Function1<WidgetViewConfig, WidgetViewConfig> {
    override fun invoke(config: WidgetViewConfig): WidgetViewConfig {
        if (config.key == key) {
            return EmptyWidgetViewConfig()
        }
        return config
    }
}
