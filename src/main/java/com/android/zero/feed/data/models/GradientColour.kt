/*
 * Holds the start and end colour strings of a gradient, defaulting both to empty, and passes them
 * through a Parcel as two strings.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class GradientColour(
    @SerializedName("sColor") var sColor: String = "",
    @SerializedName("eColor") var eColor: String = ""
) : BaseModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sColor)
        parcel.writeString(eColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradientColour> {
            override fun createFromParcel(parcel: Parcel): GradientColour {
                // Both properties are non-null Strings, so the written values are never null and
                // the !! reads match what writeToParcel stored.
                return GradientColour(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GradientColour?> {
                return arrayOfNulls(size)
            }
        }
    }
}
