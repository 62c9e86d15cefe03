/*
 * Wraps the nullable ArrayList of State that Gson reads under "states" and moves it through an
 * Android Parcel. Each write emits a presence flag, then the count, then each State's own fields,
 * and the Parcel constructor reads them back in that order.
 */
package com.android.zero.vaccination.data

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AvailableStates(
    @SerializedName("states")
    val states: ArrayList<State>?
): BaseModel(), Parcelable {

    // The list is preceded by a marker: 0 for null, 1 followed by size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<State>(size).apply {
                // Each State.CREATOR call here matches one writeToParcel call below. A stored
                // count of 2 leads to exactly two State reads.
                repeat(size) { add(State.CREATOR.createFromParcel(parcel)) }
            }
        }
     )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, so the constructor returns null without reading a count.
        if (states == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(states.size)
            for (state in states) {
                state.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableStates> {
        override fun createFromParcel(parcel: Parcel): AvailableStates {
            return AvailableStates(parcel)
        }

        override fun newArray(size: Int): Array<AvailableStates?> {
            return arrayOfNulls(size)
        }
    }
}
