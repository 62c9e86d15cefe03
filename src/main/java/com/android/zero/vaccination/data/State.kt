/*
 * Holds a state id and name with their JSON keys and copies them through a Parcel. The read and
 * write sides use the same field order.
 */
package com.android.zero.vaccination.data

import android.os.Parcel
import android.os.Parcelable

import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("state_id")
    val stateId: Int?,
    @SerializedName("state_name")
    val stateName: String?
) : BaseModel() {

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            return State(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null stateId is written as a single 0, and a present one as 1 followed by the id.
        // createFromParcel checks that flag before reading a second int.
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(stateName)
    }

}
