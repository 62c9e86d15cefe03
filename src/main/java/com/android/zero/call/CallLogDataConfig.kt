/*
 * Describes one call-log entry that Gson reads from JSON keys, some of them short, and that can be
 * parcelled, carrying participants, direction, call type, timing and display fields.
 */
package com.android.zero.call

import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.TextData
import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, while id and type
 * override the WidgetDataConfig members; the short JSON keys ty and c map to type and timeInMilli.
 */
@Parcelize
data class CallLogDataConfig(
    @SerializedName("id") override val id: String,
    @SerializedName("ty") override val type: String,
    @SerializedName("users") val users: ArrayList<User>?,
    @SerializedName("callDirection") val callDirection: String = "",
    @SerializedName("tag") val tag: TextData,
    @SerializedName("callType") val calltype: String? = "call",
    @SerializedName("time") val time: String,
    @SerializedName("c") val timeInMilli:Long? = 0,
    @SerializedName("url") val url: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("displayDes") val displayDes: String? = null,
    @SerializedName("mImage") val mImage: String? = null,
    @SerializedName("cta") val cta: TextData? = null,
    @SerializedName("linkId")val linkId:String?=null,
    @SerializedName("sessionId")val sessionId:String?=null
) : WidgetDataConfig()
