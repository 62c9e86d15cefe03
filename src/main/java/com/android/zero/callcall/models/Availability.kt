/*
 * Holds an availability mode name plus an optional list of start/end time Pairs. Gson maps it to
 * the type and timings JSON keys, and it also flattens itself into an Android Parcel.
 * writeToParcel and createFromParcel must keep the same order: type string, presence flag, count,
 * then each Pair.
 */
package com.android.zero.callcall.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.callcall.enum_.TimeAvailability
import com.google.gson.annotations.SerializedName

data class Availability constructor(
    @SerializedName("type")
    var type: String = TimeAvailability.ALWAYS.name,

    @SerializedName("timings")
    var timings: ArrayList<Pair>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A 0/1 flag marks whether the list is present, followed by its size and items
        val timings = timings
        if (timings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timings.size)
            for (pair in timings) {
                // Pair implements Serializable, so each entry goes through Java serialization
                // rather than field-by-field writes.
                parcel.writeSerializable(pair)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            // The !! throws on a null type string, which writeToParcel never writes because type
            // is non-null.
            val type = parcel.readString()!!
            val timings: ArrayList<Pair>?
            if (parcel.readInt() == 0) {
                timings = null
            } else {
                val size = parcel.readInt()
                // Presized to the written count, so a count of 3 reads exactly three Pairs.
                timings = ArrayList(size)
                for (i in 0 until size) {
                    timings.add(parcel.readSerializable() as Pair)
                }
            }
            return Availability(type, timings)
        }

        override fun newArray(size: Int): Array<Availability?> {
            return arrayOfNulls(size)
        }
    }
}
