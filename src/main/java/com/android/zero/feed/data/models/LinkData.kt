/*
 * Holds low, mid and high quality urls for one piece of media, plus a watermark url. The four
 * strings are parceled in declaration order, and the parcel constructor reads them back by
 * position, so the two orders must stay the same.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class LinkData(
    @SerializedName("low")
    val low: String? = null,
    @SerializedName("mid")
    val mid: String? = null,
    @SerializedName("high")
    val high: String? = null,
    @SerializedName("watermark")
    val waterMarkUrl: String? = null
) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Prefers mid, then high, then low. Null and empty values are skipped only for mid and high,
     * so a mid of "" and a high of "h" gives "h". Low is returned as it is, even when it is null
     * or empty.
     */
    fun getUrl(): String? {
        return if (!mid.isNullOrEmpty()) {
            mid
        } else if (!high.isNullOrEmpty()) {
            high
        } else {
            low
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(low)
        out.writeString(mid)
        out.writeString(high)
        out.writeString(waterMarkUrl)
    }

    companion object CREATOR : Parcelable.Creator<LinkData> {
        override fun createFromParcel(parcel: Parcel): LinkData {
            return LinkData(parcel)
        }

        override fun newArray(size: Int): Array<LinkData?> {
            return arrayOfNulls(size)
        }
    }
}
