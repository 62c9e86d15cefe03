/*
 * Holds view data for a feed item: a list of image URLs, a view count and a label text.
 * writeToParcel and Creator.createFromParcel handle these three fields in the same order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class ViewData(
    @SerializedName("image_url")
    val image_url: List<String?>?,
    @SerializedName("view_count")
    val view_count: Long = 0,
    @SerializedName("view_text")
    val view_text: String? = ""
): BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records a null list apart from an empty one, and createStringArrayList
        // gives null back, so a missing image_url stays null.
        parcel.writeStringList(image_url)
        parcel.writeLong(view_count)
        parcel.writeString(view_text)
    }

    class Creator: Parcelable.Creator<ViewData> {
            override fun newArray(size: Int): Array<ViewData?> {
                return arrayOfNulls<ViewData>(size)
            }

            /**
             * The reads follow the write order of list, long, then string.
             */
            override fun createFromParcel(parcel: Parcel): ViewData {
                return ViewData(
                    parcel.createStringArrayList(),
                    parcel.readLong(),
                    parcel.readString(),
                )
            }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ViewData> = Creator()
    }
}
