/*
 * Holds one vaccination session, with JSON keys given by its SerializedName annotations, and
 * copies it through a Parcel. CREATOR.createFromParcel reads fields by position, so it must read
 * in exactly the order writeToParcel writes them. Any field added or moved on one side must be
 * mirrored on the other.
 */
package com.android.zero.vaccination.data

import android.os.Parcel
import android.os.Parcelable

import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("available_capacity")
    val availableCapacity: Int = 0,
    @SerializedName("available_capacity_dose1")
    val availableCapacityDose1: Int= 0,
    @SerializedName("available_capacity_dose2")
    val availableCapacityDose2: Int= 0,
    @SerializedName("date")
    val date: String?,
    @SerializedName("min_age_limit")
    val minAgeLimit: Int?,
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("slots")
    val slots: List<String>?,
    @SerializedName("vaccine")
    val vaccine: String?
) : BaseModel() {

    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            // Reads in writeToParcel's order: three capacity ints, date, a presence flag
            // (minAgeLimit is read only if the flag is nonzero), sessionId, slots and vaccine.
            return Session(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableCapacity)
        parcel.writeInt(availableCapacityDose1)
        parcel.writeInt(availableCapacityDose2)
        parcel.writeString(date)
        // A 0/1 flag before the optional int lets null survive the round trip; for example,
        // minAgeLimit 18 writes 1 then 18, and null writes only 0.
        if (minAgeLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minAgeLimit)
        }
        parcel.writeString(sessionId)
        // Pairs with createStringArrayList on the read side.
        parcel.writeStringList(slots)
        parcel.writeString(vaccine)
    }

}
