/*
 * Wraps a UserAccountDataConfig for the feed, keyed by its id, which may be null, with the fixed
 * type number 123.
 */
package com.android.zero.call

import com.android.zero.feed.domain.data.WidgetViewConfig

class UserAccountsViewConfig(val userAccountDataConfig: UserAccountDataConfig) : WidgetViewConfig(){
    override fun getKey(): String? =
        userAccountDataConfig.id
    override fun getTypeInt(): Int =
        123
}
