/*
 * Holds one feed category as mapped from JSON by Gson and lets it travel through an Android
 * Parcel. The reader in CREATOR must consume fields in exactly the order writeToParcel produces
 * them: id, title, text, the applied flag and value, count, and the iconType flag and value.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class CategoryData(
    @SerializedName("cat_id") val id: String,
    @SerializedName("cat_title") val title: String,
    @SerializedName("text") val text: String?,
    @SerializedName("applied") val applied: Boolean?,
    @SerializedName("post_count") val count: Int,
    @SerializedName("icon_type") val iconType: Int?
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryData> {
            // Each nested readInt runs in argument order, so the presence flag is read before the
            // value. Reading null for id or title throws at the !! assertion.
            override fun createFromParcel(parcel: Parcel) = CategoryData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<CategoryData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(title)
            writeString(text)
            // Nullable values are preceded by a 0/1 presence flag
            if (applied == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Written as an int so the reader can test it against zero: applied=false writes 1
                // then 0, which reads back as 0 != 0, giving false.
                writeInt(if (applied) 1 else 0)
            }
            // count is non-null, so it is written bare with no presence flag, and the reader takes
            // a single int for it.
            writeInt(count)
            if (iconType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iconType)
            }
        }
    }
}
