/*
 * Wraps one optional image URL for passing in a Parcel, and both parcel methods handle only that
 * string, so a null URL comes back as null.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel

data class Thumbnail(
    val url: String?
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel) = Thumbnail(parcel.readString())

        override fun newArray(size: Int): Array<Thumbnail?> = arrayOfNulls(size)
    }
}
