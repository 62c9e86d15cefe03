/*
 * Holds a pagination link, made of a URL and its display text, and parcels both strings in that
 * order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class CommentNext(
    @SerializedName("url") val url: String?,
    @SerializedName("text") val text: String?
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentNext> {
            // readString returns null where writeString was given null, so both fields round-trip
            // without presence flags.
            override fun createFromParcel(parcel: Parcel) = CommentNext(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<CommentNext?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(url)
            writeString(text)
        }
    }
}
