/*
 * Wraps a GenericWidgetDataConfig as a view config keyed by that config's id, with type int 111.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.GenericWidgetDataConfig

class GenericWidgetViewConfig(val genericWidgetDataConfig: GenericWidgetDataConfig) :
    WidgetViewConfig() {
    override fun getKey(): String = genericWidgetDataConfig.id
    override fun getTypeInt(): Int = 111
}
