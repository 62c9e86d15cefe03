/*
 * Wraps one feature-intro item for the feed, keyed by the item's id and reporting the fixed type
 * number 125.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class FeatureIntroWidgetViewConfig(val featureIntroItemDataConfig: FeatureIntroItemDataConfig) :
    WidgetViewConfig() {

    override fun getKey(): String =
        featureIntroItemDataConfig.id

    override fun getTypeInt(): Int =
        125
}
