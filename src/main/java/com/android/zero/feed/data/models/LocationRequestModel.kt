/*
 * Carries a display name, an optional coordinates array and an optional place id, serialized by
 * Gson under the annotated names and passed as a Parcelable. The three fields are parceled in
 * order, and the parcel constructor reads them back in that same order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class LocationRequestModel(
    @SerializedName("displayLocation")
    val displayLocation: String?,
    @SerializedName("coordinates")
    val coordinates: DoubleArray?,
    @SerializedName("placeID")
    val placeID: String? = null
) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        displayLocation = parcel.readString(),
        coordinates = parcel.createDoubleArray(),
        placeID = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayLocation)
        // writeDoubleArray also stores the array's length, or a marker for null. createDoubleArray
        // reads that back to rebuild the array or return null.
        out.writeDoubleArray(coordinates)
        out.writeString(placeID)
    }

    companion object CREATOR : Parcelable.Creator<LocationRequestModel> {
        override fun createFromParcel(parcel: Parcel): LocationRequestModel {
            return LocationRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<LocationRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
