/*
 * Holds one feature-intro widget item parsed from JSON through Gson field names (for example "ty"
 * for type) and lets it travel inside Android Parcels. writeToParcel and Creator.createFromParcel
 * must keep the same field order: id, type, title, description, link URL, image URL. Restoring
 * applies !! to the first four strings, so a null in any of them throws, while the two URLs may
 * come back null.
 */
package com.android.zero.call

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class FeatureIntroItemDataConfig(
    @SerializedName("id") override val id: String,
    @SerializedName("ty") override val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("url") val linkUrl: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null,
) : WidgetDataConfig() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type)
            writeString(title)
            writeString(description)
            writeString(linkUrl)
            writeString(imgUrl)
        }
    }

    /**
     * Returning 0 reports that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<FeatureIntroItemDataConfig> {
        override fun createFromParcel(source: Parcel): FeatureIntroItemDataConfig =
            FeatureIntroItemDataConfig(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
            )

        override fun newArray(size: Int): Array<FeatureIntroItemDataConfig?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureIntroItemDataConfig> = Creator()
    }
}
