/*
 * Defines 29 integer widget-type IDs that fill 101 to 129 with no gap or repeat; the IntDef gives
 * lint this closed set and, being source-retained, does not exist at runtime. Nothing here links
 * an ID to a WidgetType string. Many names mirror those keys, but the three media variants,
 * SEPARATOR, USER_CALL_CARD and USERS_LIST have no string twin, while WidgetType's ONLINE_CALL,
 * ONLINE_USERS, MEDIA_POST and PAGE_LOADING_BLOCK have no same-named ID.
 */
package com.android.zero.common.base.data

import androidx.annotation.IntDef
import com.android.zero.common.base.data.WidgetTypeInt.Companion.CALL2_CONTACTS
import com.android.zero.common.base.data.WidgetTypeInt.Companion.CALL_LINK_SHARE_CARD
import com.android.zero.common.base.data.WidgetTypeInt.Companion.CALL_LOG
import com.android.zero.common.base.data.WidgetTypeInt.Companion.COMMENT_SERVER_ITEM
import com.android.zero.common.base.data.WidgetTypeInt.Companion.CREATE_POST
import com.android.zero.common.base.data.WidgetTypeInt.Companion.CREATE_POST_IN_CATEGORY
import com.android.zero.common.base.data.WidgetTypeInt.Companion.EMPTY
import com.android.zero.common.base.data.WidgetTypeInt.Companion.EMPTY_LOG_CARD
import com.android.zero.common.base.data.WidgetTypeInt.Companion.FEATURE_INTRO
import com.android.zero.common.base.data.WidgetTypeInt.Companion.GENERIC
import com.android.zero.common.base.data.WidgetTypeInt.Companion.HOR_MEDIA_POST_WIDGET_TYPE
import com.android.zero.common.base.data.WidgetTypeInt.Companion.MAP_MEDIA_POST_WIDGET_TYPE
import com.android.zero.common.base.data.WidgetTypeInt.Companion.MEETING_CARD
import com.android.zero.common.base.data.WidgetTypeInt.Companion.MY_LINKS
import com.android.zero.common.base.data.WidgetTypeInt.Companion.NOTIFICATION
import com.android.zero.common.base.data.WidgetTypeInt.Companion.PAGE_LOADING_WIDGET_TYPE
import com.android.zero.common.base.data.WidgetTypeInt.Companion.POST_CLUSTER_WIDGET_TYPE
import com.android.zero.common.base.data.WidgetTypeInt.Companion.PROFILE
import com.android.zero.common.base.data.WidgetTypeInt.Companion.SEPARATOR
import com.android.zero.common.base.data.WidgetTypeInt.Companion.SHURU_BAAT_INRO
import com.android.zero.common.base.data.WidgetTypeInt.Companion.STATIC_LINK_CARD
import com.android.zero.common.base.data.WidgetTypeInt.Companion.TITLE
import com.android.zero.common.base.data.WidgetTypeInt.Companion.USERS_LIST
import com.android.zero.common.base.data.WidgetTypeInt.Companion.USERS_STATUS
import com.android.zero.common.base.data.WidgetTypeInt.Companion.USER_ACCOUNTS
import com.android.zero.common.base.data.WidgetTypeInt.Companion.USER_CALL_CARD
import com.android.zero.common.base.data.WidgetTypeInt.Companion.USER_CARD
import com.android.zero.common.base.data.WidgetTypeInt.Companion.USER_CARD_FULL
import com.android.zero.common.base.data.WidgetTypeInt.Companion.VER_MEDIA_POST_WIDGET_TYPE

@IntDef(
    value = [
        HOR_MEDIA_POST_WIDGET_TYPE,
        VER_MEDIA_POST_WIDGET_TYPE,
        MAP_MEDIA_POST_WIDGET_TYPE,
        PAGE_LOADING_WIDGET_TYPE,
        COMMENT_SERVER_ITEM,
        SEPARATOR,
        POST_CLUSTER_WIDGET_TYPE,
        PROFILE,
        NOTIFICATION,
        EMPTY,
        GENERIC,
        USER_CARD,
        CREATE_POST,
        USER_CALL_CARD,
        USERS_LIST,
        USERS_STATUS,
        CALL_LOG,
        SHURU_BAAT_INRO,
        USER_CARD_FULL,
        CALL_LINK_SHARE_CARD,
        MEETING_CARD,
        CREATE_POST_IN_CATEGORY,
        USER_ACCOUNTS,
        TITLE,
        FEATURE_INTRO,
        STATIC_LINK_CARD,
        EMPTY_LOG_CARD,
        MY_LINKS,
        CALL2_CONTACTS
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class WidgetTypeInt {
    /**
     * Constants are declared out of numeric order, so check the full list before picking a value
     * for a new type; 130 is the first unused number above the range, and reusing a value would
     * make two types indistinguishable.
     */
    companion object {
        const val EMPTY: Int = 110

        /**
         * The three media-post variants take 101 to 103: VER is 101, HOR 102 and MAP 103, so
         * declaration order differs from numeric order.
         */
        const val HOR_MEDIA_POST_WIDGET_TYPE: Int = 102
        const val VER_MEDIA_POST_WIDGET_TYPE: Int = 101
        const val MAP_MEDIA_POST_WIDGET_TYPE: Int = 103
        const val PAGE_LOADING_WIDGET_TYPE: Int = 104
        const val SEPARATOR: Int = 106
        const val POST_CLUSTER_WIDGET_TYPE: Int = 107
        const val PROFILE: Int = 108
        const val GENERIC: Int = 111
        const val USER_CARD: Int = 112
        const val CREATE_POST: Int = 113
        /**
         * USER_CALL_CARD (114), USER_CARD (112) and USER_CARD_FULL (119) are three separate IDs,
         * even though the deserializer routes the USER_CARD_FULL string through the call widget
         * config.
         */
        const val USER_CALL_CARD: Int = 114
        const val USER_CARD_FULL: Int = 119
        /**
         * USERS_LIST is 115, just below USERS_STATUS at 116; the two are separate kinds.
         */
        const val USERS_LIST: Int = 115
        const val CALL_LOG: Int = 117
        const val CREATE_POST_IN_CATEGORY: Int = 122
        const val MEETING_CARD: Int = 121
        const val TITLE: Int = 124
        const val USER_ACCOUNTS: Int = 123
        const val STATIC_LINK_CARD: Int = 126
        const val MY_LINKS: Int = 129
        const val FEATURE_INTRO: Int = 125
        const val EMPTY_LOG_CARD: Int = 127
        /**
         * 128 and 129 are the top of the range; MY_LINKS at 129 is the highest value in use.
         */
        const val CALL2_CONTACTS: Int = 128
        const val CALL_LINK_SHARE_CARD: Int = 120
        const val SHURU_BAAT_INRO: Int = 118
        const val NOTIFICATION: Int = 109
        const val COMMENT_SERVER_ITEM: Int = 105
        const val USERS_STATUS: Int = 116
    }
}
