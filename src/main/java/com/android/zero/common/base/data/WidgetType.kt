/*
 * Lists the string keys that name widget kinds; WidgetTypedDeserializer compares each JSON
 * object's "ty" value against them to pick a concrete WidgetDataConfig class. The StringDef lets
 * lint flag a @WidgetType property set to any other string, and source retention means it does not
 * exist at runtime. Matching is by exact, case-sensitive value, so JSON must carry the strings,
 * not the constant names.
 */
package com.android.zero.common.base.data

import androidx.annotation.StringDef
import com.android.zero.common.base.data.WidgetType.Companion.CALL2_CONTACTS
import com.android.zero.common.base.data.WidgetType.Companion.CALL_LINK_SHARE_CARD
import com.android.zero.common.base.data.WidgetType.Companion.CALL_LOG
import com.android.zero.common.base.data.WidgetType.Companion.COMMENT_SERVER_ITEM
import com.android.zero.common.base.data.WidgetType.Companion.CREATE_POST
import com.android.zero.common.base.data.WidgetType.Companion.CREATE_POST_IN_CATEGORY
import com.android.zero.common.base.data.WidgetType.Companion.EMPTY
import com.android.zero.common.base.data.WidgetType.Companion.EMPTY_LOG_CARD
import com.android.zero.common.base.data.WidgetType.Companion.FEATURE_INTRO
import com.android.zero.common.base.data.WidgetType.Companion.GENERIC
import com.android.zero.common.base.data.WidgetType.Companion.MEDIA_POST
import com.android.zero.common.base.data.WidgetType.Companion.MEETING_CARD
import com.android.zero.common.base.data.WidgetType.Companion.MY_LINKS
import com.android.zero.common.base.data.WidgetType.Companion.NOTIFICATION
import com.android.zero.common.base.data.WidgetType.Companion.ONLINE_CALL
import com.android.zero.common.base.data.WidgetType.Companion.ONLINE_USERS
import com.android.zero.common.base.data.WidgetType.Companion.PAGE_LOADING_BLOCK
import com.android.zero.common.base.data.WidgetType.Companion.POST_CLUSTER
import com.android.zero.common.base.data.WidgetType.Companion.PROFILE
import com.android.zero.common.base.data.WidgetType.Companion.SHURU_BAAT_INRO
import com.android.zero.common.base.data.WidgetType.Companion.STATIC_LINK_CARD
import com.android.zero.common.base.data.WidgetType.Companion.TITLE
import com.android.zero.common.base.data.WidgetType.Companion.USERS_STATUS
import com.android.zero.common.base.data.WidgetType.Companion.USER_ACCOUNTS
import com.android.zero.common.base.data.WidgetType.Companion.USER_CARD
import com.android.zero.common.base.data.WidgetType.Companion.USER_CARD_FULL

@StringDef(
    value = [
        POST_CLUSTER,
        EMPTY_LOG_CARD,
        FEATURE_INTRO,
        SHURU_BAAT_INRO,
        CALL_LINK_SHARE_CARD,
        MY_LINKS,
        USERS_STATUS,
        CREATE_POST,
        PROFILE,
        CALL_LOG,
        GENERIC,
        NOTIFICATION,
        MEETING_CARD,
        STATIC_LINK_CARD,
        ONLINE_CALL,
        ONLINE_USERS,
        USER_CARD,
        USER_ACCOUNTS,
        USER_CARD_FULL,
        COMMENT_SERVER_ITEM,
        CALL2_CONTACTS,
        EMPTY,

        CREATE_POST_IN_CATEGORY,
        TITLE,
        MEDIA_POST,
        PAGE_LOADING_BLOCK
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class WidgetType {
    /**
     * All values are distinct; a duplicate would make the later branch in the deserializer's when
     * unreachable. A new key also needs a branch there, or its objects fall through to the
     * EmptyWidgetDataConfig fallback.
     */
    companion object {
        /**
         * Default type of EmptyWidgetDataConfig; the deserializer has no branch for it, so it
         * reaches the else fallback.
         */
        const val EMPTY: String = "empty"

        const val CREATE_POST: String = "create_post"
        /**
         * Decodes to ProfileWidgetDataConfig, the same class as PROFILE.
         */
        const val USER_CARD: String = "user_card"
        /**
         * The value here is user_call_full, and JSON must use that exact string to reach
         * UserCallWidgetDataConfig.
         */
        const val USER_CARD_FULL: String = "user_call_full"
        const val POST_CLUSTER: String = "post_cluster"
        const val PROFILE: String = "profile"
        const val CREATE_POST_IN_CATEGORY: String = "create_post_cat"
        const val GENERIC: String = "generic"
        /**
         * Like TITLE, this key has no deserializer branch and decodes to EmptyWidgetDataConfig.
         */
        const val PAGE_LOADING_BLOCK: String = "page_loading_block"
        const val MEDIA_POST: String = "media_post"
        const val CALL_LOG: String = "call_log"
        const val TITLE: String = "title"
        const val FEATURE_INTRO: String = "feature_intro"
        const val SHURU_BAAT_INRO: String = "shuru_baat_intro"
        const val EMPTY_LOG_CARD: String = "empty_log"
        const val CALL_LINK_SHARE_CARD: String = "call_link_share"
        const val STATIC_LINK_CARD: String = "static_link"
        /**
         * MY_LINKS uses call_link, while CALL_LINK_SHARE_CARD uses call_link_share; equality
         * matching keeps them apart, so one maps to MyLinkItemDataConfig and the other to
         * MyCallLinkShareDataConfig.
         */
        const val MY_LINKS: String = "call_link"
        const val MEETING_CARD: String = "meeting"
        const val NOTIFICATION: String = "notification"
        /**
         * Shares UserCallWidgetDataConfig with USER_CARD_FULL in the deserializer.
         */
        const val ONLINE_CALL: String = "user_call"
        const val ONLINE_USERS: String = "online_users"
        const val USER_ACCOUNTS: String = "user_account"
        const val COMMENT_SERVER_ITEM: String = "comment"
        const val CALL2_CONTACTS: String = "call2_contacts"
        const val USERS_STATUS: String = "online_status"
    }
}
