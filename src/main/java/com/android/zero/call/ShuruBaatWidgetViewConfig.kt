/*
 * Wraps a ShuruBaatDataConfig for the feed, keyed by its id, with the fixed type number 118.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class ShuruBaatWidgetViewConfig(val shuruBaatDataConfig: ShuruBaatDataConfig) : WidgetViewConfig(){
    override fun getKey(): String =
        shuruBaatDataConfig.id
    override fun getTypeInt(): Int =
        118
}
