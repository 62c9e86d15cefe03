/*
 * Describes a repeat schedule: a RepeatDays name, an optional list of day strings and an optional
 * date. Gson maps these to JSON keys, and the Parcel form writes them in type, days, date order,
 * which createFromParcel reads back identically.
 */
package com.android.zero.callcall.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.callcall.enum_.RepeatDays
import com.google.gson.annotations.SerializedName

data class Repeat constructor(
    @SerializedName("type")
    var type: String = RepeatDays.DAILY.name,

    @SerializedName("days")
    var days: ArrayList<String>? = ArrayList(),

    @SerializedName("date")
    var date: String? = null
) : Parcelable {

    /**
     * Changes only the type; days and date keep their current values.
     */
    fun setData(type: String) {
        this.type = type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A null days list is written as length -1, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(days)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Repeat> {
        override fun createFromParcel(parcel: Parcel): Repeat {
            // The !! on type throws only if the parcel holds null there.
            return Repeat(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Repeat?> {
            return arrayOfNulls(size)
        }
    }
}
