/*
 * Wraps a CallLogDataConfig as a widget view config keyed by the entry's id, with type number 117.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class CallLogViewConfig(val callLogDataConfig: CallLogDataConfig) : WidgetViewConfig() {
    override fun getKey(): String {
        return callLogDataConfig.id
    }

    override fun getTypeInt(): Int {
        return 117
    }
}
