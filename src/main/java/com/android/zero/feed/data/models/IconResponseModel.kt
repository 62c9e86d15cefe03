/*
 * Holds an icon's id and url as parsed from JSON by Gson, and passes them between Android
 * components as a Parcelable. The parcel constructor has to read the id flag, the optional id and
 * then the url, in the same order writeToParcel writes them.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class IconResponseModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("url") val url: String?
) : BaseModel(), Parcelable {
    // A leading 0/1 flag marks whether the id is present
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        url = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id is written as a single 0, and any other id as 1 followed by its value. So an id of
     * 0 is never confused with null, and id 5 is written as the ints 1 and 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<IconResponseModel> {
        override fun createFromParcel(parcel: Parcel): IconResponseModel {
            return IconResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<IconResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
