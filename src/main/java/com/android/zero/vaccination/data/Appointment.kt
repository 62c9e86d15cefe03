/*
 * Holds one appointment record that Gson fills from JSON by the serialized names, and carries it
 * through an Android Parcel. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must visit the twelve fields in the same order. The platform rebuilds the object by
 * calling CREATOR, which passes the parcel to that constructor.
 */
package com.android.zero.vaccination.data

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class Appointment(
    @SerializedName("appointment_id")
    val appointmentId: String?,
    @SerializedName("block_name")
    val blockName: String?,
    @SerializedName("center_id")
    val centerId: Int?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("district_name")
    val districtName: String?,
    @SerializedName("dose")
    val dose: Int?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("slot")
    val slot: String?,
    @SerializedName("state_name")
    val stateName: String?,
    @SerializedName("to")
    val to: String?
): BaseModel(), Parcelable {

    // Nullable ints are preceded by a marker: 0 for null, 1 for a present value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Fields are written in declaration order. Adding, removing or moving one here without the
     * same change in the Parcel constructor shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentId)
        parcel.writeString(blockName)
        // writeInt takes no null, so a flag goes first. centerId = 42 writes 1 then 42, while null
        // writes only 0 and the reader skips the value read.
        if (centerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(centerId)
        }
        parcel.writeString(date)
        parcel.writeString(districtName)
        // Uses the same flag scheme as centerId, so dose = 2 writes 1 then 2.
        if (dose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dose)
        }
        parcel.writeString(from)
        parcel.writeString(name)
        parcel.writeString(sessionId)
        parcel.writeString(slot)
        parcel.writeString(stateName)
        parcel.writeString(to)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Appointment> {
        override fun createFromParcel(parcel: Parcel): Appointment {
            return Appointment(parcel)
        }

        override fun newArray(size: Int): Array<Appointment?> {
            return arrayOfNulls(size)
        }
    }
}
