/*
 * Wraps the nullable district list that Gson reads under "districts" and moves it through an
 * Android Parcel. Writing emits a presence flag, then the count, then each District's own fields.
 * Reading follows the same order, so both sides must change together.
 */
package com.android.zero.vaccination.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class AvailableDistricts (
    @SerializedName("districts")
    val districts: List<District>?
): BaseModel(), Parcelable {

    // The list is preceded by a marker: 0 for null, 1 followed by size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<District>(size).apply {
                // Items carry no type tag, so each one is read with District's creator. A count of
                // 3 means exactly three District reads follow.
                repeat(size) { add(parcelableCreator<District>().createFromParcel(parcel)) }
            }
        }
     )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (districts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0, and it reads back as an empty list rather than null.
            parcel.writeInt(districts.size)
            for (district in districts) {
                district.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableDistricts> {
        override fun createFromParcel(parcel: Parcel): AvailableDistricts {
            return AvailableDistricts(parcel)
        }

        override fun newArray(size: Int): Array<AvailableDistricts?> {
            return arrayOfNulls(size)
        }
    }
}
