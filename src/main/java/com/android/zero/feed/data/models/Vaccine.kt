/*
 * A named vaccine with a minimum and maximum week. Gson reads it from JSON, and it can be passed
 * between components as a Parcelable.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class Vaccine(
    @SerializedName("name")
    val name: String,
    @SerializedName("min_week")
    val minWeek: Int,
    @SerializedName("max_week")
    val maxWeek: Int
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(minWeek)
        parcel.writeInt(maxWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the field Android looks up to rebuild a Parcelable. Its
     * reads must match writeToParcel's order: name, minWeek, then maxWeek.
     */
    companion object CREATOR : Parcelable.Creator<Vaccine> {
        override fun createFromParcel(parcel: Parcel): Vaccine {
            return Vaccine(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Vaccine?> {
            return arrayOfNulls(size)
        }
    }
}
