/*
 * Holds an icon for a filter, given as an image URL and a text code, both optional, and flattens
 * it into a Parcel as two strings.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class FilterIcon(
    @SerializedName("url") val iconUrl: String?,
    @SerializedName("text") val iconCode: String?
) : BaseModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(iconCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterIcon> {
            override fun createFromParcel(parcel: Parcel): FilterIcon {
                // Reads the strings in the order writeToParcel wrote them; swapping either side
                // would put the URL into iconCode.
                return FilterIcon(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FilterIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
