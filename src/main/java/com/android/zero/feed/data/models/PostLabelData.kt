/*
 * Holds a post label, its sub label and a label colour string, all optional, parcelled as three
 * nullable strings in one fixed order: label, label_sub, l_color.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class PostLabelData(

    @SerializedName("label")
    val label: String?,

    @SerializedName("label_sub")
    val label_sub: String?,

    @SerializedName("l_color")
    val l_color: String?

) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it, so each absent field round-trips as null
     * without a separate flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(label_sub)
        out.writeString(l_color)
    }

    override fun toString(): String {
        return buildString {
            append("PostLabelData(")
            append("label=$label, label_sub=$label_sub, l_color=$l_color)")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostLabelData> {
            // Fields must be read in the exact order they were written, since all three are
            // strings and a swap would silently exchange values.
            override fun createFromParcel(parcel: Parcel) = PostLabelData(
                label = parcel.readString(),
                label_sub = parcel.readString(),
                l_color = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PostLabelData>(size)
        }
    }
}
