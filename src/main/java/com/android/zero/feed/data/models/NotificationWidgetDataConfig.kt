/*
 * Carries a notification row's id, type, image link, user, title, subtitle, created text and deep
 * link, and writes them to and reads them from a Parcel in one fixed order. Strings are written
 * directly because Parcel records null strings itself; only user, an object, needs an int presence
 * flag before its own fields.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class NotificationWidgetDataConfig(
    @SerializedName("id")
    override val id: String,

    @SerializedName("ty")
    override val type: String,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("user")
    val user: User?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sub_title")
    val subtitle: String?,

    @SerializedName("created_text")
    val date: String?,

    @SerializedName("deep_link")
    val deeplink: String?

) : WidgetDataConfig() {
    /**
     * Reads the fields in the order writeToParcel writes them; id and type are asserted non-null,
     * so a null in either throws on restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if(parcel.readInt() == 0!!) null else User.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        // Flag 1 tells the constructor to run User.CREATOR on the bytes that follow; flag 0 means
        // no user bytes were written.
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(date)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationWidgetDataConfig> {
        override fun createFromParcel(parcel: Parcel): NotificationWidgetDataConfig {
            return NotificationWidgetDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<NotificationWidgetDataConfig?> {
            return arrayOfNulls(size)
        }
    }
}
