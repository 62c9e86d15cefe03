/*
 * Turns a JSON widget object into the matching WidgetDataConfig subclass by reading its "ty"
 * string and handing the same object back to Gson's context with the chosen concrete class.
 * Several keys share one class. Any key without a branch, such as EMPTY, TITLE,
 * PAGE_LOADING_BLOCK, an unknown string or a missing "ty", decodes as EmptyWidgetDataConfig rather
 * than being rejected here. Each concrete class is then filled in by Gson's adapter for that
 * class.
 */
package com.android.zero.common.base.data

import com.android.zero.call.CallLogDataConfig
import com.android.zero.call.FeatureIntroItemDataConfig
import com.android.zero.call.MeetingItemDataConfig
import com.android.zero.call.MyCallLinkShareDataConfig
import com.android.zero.call.OnlineUsersListDataConfig
import com.android.zero.call.ShuruBaatDataConfig
import com.android.zero.call.UserAccountDataConfig
import com.android.zero.call.UserCallWidgetDataConfig
import com.android.zero.call.UserStatusSetterDataConfig
import com.android.zero.callcall.ui.contact.Call2ContactItemDataConfig
import com.android.zero.callcall.ui.empty_card.EmptyCardDataConfig
import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.callcall.ui.static_link.StaticLinkDataConfig
import com.android.zero.feed.data.models.CommentWidgetDataConfig
import com.android.zero.feed.data.models.CreatePostTriggerConfig
import com.android.zero.feed.data.models.GenericWidgetDataConfig
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.android.zero.feed.data.models.NotificationWidgetDataConfig
import com.android.zero.feed.data.models.PostClusterWidgetDataConfig
import com.android.zero.feed.data.models.ProfileWidgetDataConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Holds no state, so one instance can be shared across Gson calls.
 */
class WidgetTypedDeserializer : JsonDeserializer<WidgetDataConfig> {
        /**
         * json must be a JSON object, since asJsonObject throws IllegalStateException for arrays
         * and primitives. A missing "ty" leaves type null, which matches no branch and lands in
         * else.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): WidgetDataConfig {
                val jsonObject = json?.asJsonObject
                // "ty" is the only field read here; the rest of the object passes unchanged to the
                // chosen class.
                val type = jsonObject?.get("ty")?.asString
                // when compares with String equality, so matching is exact and case-sensitive:
                // "Post_Cluster" falls to else, while "post_cluster" reaches the first branch.
                return when (type) {
                        WidgetType.POST_CLUSTER -> {
                                // context!! throws NullPointerException if Gson passes no context,
                                // and every branch repeats it. A concrete class must not itself
                                // resolve to this deserializer, or the call would recurse without
                                // end.
                                context!!.deserialize<PostClusterWidgetDataConfig>(jsonObject, PostClusterWidgetDataConfig::class.java)
                        }

                        // EMPTY_LOG_CARD ("empty_log") is a separate key from EMPTY and decodes to
                        // EmptyCardDataConfig, not to the fallback class.
                        WidgetType.EMPTY_LOG_CARD -> {
                                context!!.deserialize<EmptyCardDataConfig>(jsonObject, EmptyCardDataConfig::class.java)
                        }

                        WidgetType.FEATURE_INTRO -> {
                                context!!.deserialize<FeatureIntroItemDataConfig>(jsonObject, FeatureIntroItemDataConfig::class.java)
                        }

                        WidgetType.SHURU_BAAT_INRO -> {
                                context!!.deserialize<ShuruBaatDataConfig>(jsonObject, ShuruBaatDataConfig::class.java)
                        }

                        WidgetType.CALL_LINK_SHARE_CARD -> {
                                context!!.deserialize<MyCallLinkShareDataConfig>(jsonObject, MyCallLinkShareDataConfig::class.java)
                        }

                        WidgetType.MY_LINKS -> {
                                context!!.deserialize<MyLinkItemDataConfig>(jsonObject, MyLinkItemDataConfig::class.java)
                        }

                        // USERS_STATUS's key is "online_status", distinct from ONLINE_USERS'
                        // "online_users"; each has its own branch.
                        WidgetType.USERS_STATUS -> {
                                context!!.deserialize<UserStatusSetterDataConfig>(jsonObject, UserStatusSetterDataConfig::class.java)
                        }

                        WidgetType.CREATE_POST -> {
                                context!!.deserialize<CreatePostTriggerConfig>(jsonObject, CreatePostTriggerConfig::class.java)
                        }

                        // PROFILE and USER_CARD both decode to ProfileWidgetDataConfig, so the
                        // resulting class alone does not tell them apart.
                        WidgetType.PROFILE -> {
                                context!!.deserialize<ProfileWidgetDataConfig>(jsonObject, ProfileWidgetDataConfig::class.java)
                        }

                        WidgetType.CALL_LOG -> {
                                context!!.deserialize<CallLogDataConfig>(jsonObject, CallLogDataConfig::class.java)
                        }

                        WidgetType.GENERIC -> {
                                context!!.deserialize<GenericWidgetDataConfig>(jsonObject, GenericWidgetDataConfig::class.java)
                        }

                        WidgetType.ONLINE_CALL -> {
                                // ONLINE_CALL ("user_call") and USER_CARD_FULL ("user_call_full")
                                // both decode to UserCallWidgetDataConfig.
                                context!!.deserialize<UserCallWidgetDataConfig>(jsonObject, UserCallWidgetDataConfig::class.java)
                        }

                        WidgetType.USER_CARD -> {
                                context!!.deserialize<ProfileWidgetDataConfig>(jsonObject, ProfileWidgetDataConfig::class.java)
                        }

                        WidgetType.USER_ACCOUNTS -> {
                                context!!.deserialize<UserAccountDataConfig>(jsonObject, UserAccountDataConfig::class.java)
                        }

                        WidgetType.USER_CARD_FULL -> {
                                context!!.deserialize<UserCallWidgetDataConfig>(jsonObject, UserCallWidgetDataConfig::class.java)
                        }

                        WidgetType.NOTIFICATION -> {
                                context!!.deserialize<NotificationWidgetDataConfig>(jsonObject, NotificationWidgetDataConfig::class.java)
                        }

                        WidgetType.STATIC_LINK_CARD -> {
                                context!!.deserialize<StaticLinkDataConfig>(jsonObject, StaticLinkDataConfig::class.java)
                        }

                        WidgetType.MEETING_CARD -> {
                                context!!.deserialize<MeetingItemDataConfig>(jsonObject, MeetingItemDataConfig::class.java)
                        }

                        // Handled here, so a comment object never reaches the fallback.
                        WidgetType.COMMENT_SERVER_ITEM -> {
                                context!!.deserialize<CommentWidgetDataConfig>(jsonObject, CommentWidgetDataConfig::class.java)
                        }

                        WidgetType.ONLINE_USERS -> {
                                context!!.deserialize<OnlineUsersListDataConfig>(jsonObject, OnlineUsersListDataConfig::class.java)
                        }

                        WidgetType.CALL2_CONTACTS -> {
                                context!!.deserialize<Call2ContactItemDataConfig>(jsonObject, Call2ContactItemDataConfig::class.java)
                        }
                        
                        // CREATE_POST_IN_CATEGORY shares CreatePostTriggerConfig with CREATE_POST.
                        WidgetType.CREATE_POST_IN_CATEGORY -> {
                                context!!.deserialize<CreatePostTriggerConfig>(jsonObject, CreatePostTriggerConfig::class.java)
                        }

                        // Last explicit branch; any other input, such as {"ty":"title"},
                        // {"ty":"empty"} or an object with no "ty", goes to the fallback below and
                        // becomes EmptyWidgetDataConfig.
                        WidgetType.MEDIA_POST -> {
                                context!!.deserialize<MediaPostWidgetDataConfig>(jsonObject, MediaPostWidgetDataConfig::class.java)
                        }


                        else -> context!!.deserialize<EmptyWidgetDataConfig>(jsonObject, EmptyWidgetDataConfig::class.java)
                }
        }
}
