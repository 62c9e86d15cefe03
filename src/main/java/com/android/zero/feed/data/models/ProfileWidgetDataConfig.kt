/*
 * Carries a profile widget's id and type plus the optional User read from the JSON "data" key. It
 * is parcelled as id, then type, then a presence flag followed by the user when one is present.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

/**
 * Data model config for the profile widget of the post.
 */
data class ProfileWidgetDataConfig(
    @SerializedName("id")
    override val id: String,

    @SerializedName("ty")
    override val type: String,

    @SerializedName("data")
    val user: User?,
) : WidgetDataConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.run {
            // With no user only a 0 is written, and CREATOR reads that 0 and sets user to null
            // without consuming any User fields.
            user?.let { element ->
                writeInt(1)
                element.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ProfileWidgetDataConfig(id=$id, type=$type, user=$user)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileWidgetDataConfig> {
            override fun createFromParcel(parcel: Parcel) = ProfileWidgetDataConfig(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                user = if (parcel.readInt() == 0) null
                else User.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileWidgetDataConfig>(size)
        }
    }
}
