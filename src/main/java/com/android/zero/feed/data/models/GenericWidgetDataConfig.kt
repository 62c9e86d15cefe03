/*
 * Models a generic feed widget with an id and type plus optional image, title, title background,
 * subtitle and deep link, and round-trips all seven as strings through a Parcel in declaration
 * order. When it appears in a FeedPageResponse list it is written with its class name, which lets
 * that page's reader find this CREATOR.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class GenericWidgetDataConfig(
    @SerializedName("id") override val id: String,
    @SerializedName("ty") override val type: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("title_bg") val titleBg: String?,
    @SerializedName("sub_title") val subtitle: String?,
    @SerializedName("deep_link") val deeplink: String?
) : WidgetDataConfig() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(titleBg)
        parcel.writeString(subtitle)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericWidgetDataConfig> {
            override fun createFromParcel(parcel: Parcel): GenericWidgetDataConfig {
                return GenericWidgetDataConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GenericWidgetDataConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
