/*
 * Adapts a profile widget data config into a widget view config that is keyed by the config's id,
 * with a view type picked from its type string.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.ProfileWidgetDataConfig

class ProfileWidgetViewConfig(val profileWidgetDataConfig: ProfileWidgetDataConfig) :
    WidgetViewConfig() {
    companion object {
        const val PROFILE = 108
        const val USER_CARD = 112
    }

    override fun getKey(): String = profileWidgetDataConfig.id

    /**
     * Only the exact string profile gives PROFILE (108); user_card and any other value give
     * USER_CARD (112).
     */
    override fun getTypeInt(): Int {
        return when (profileWidgetDataConfig.type) {
            "profile" -> {
                PROFILE
            }
            "user_card" -> {
                USER_CARD
            }
            else -> {
                USER_CARD
            }
        }
    }
}
