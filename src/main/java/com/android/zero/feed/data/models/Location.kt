/*
 * Represents a place as an optional lonLat list, a display text and optional explicit Coordinates,
 * parsed from JSON and passed around as a Parcelable. The coordinates() accessor prefers the
 * explicit Coordinates and otherwise builds one from the list. The parcel holds the list, the
 * text, then a 0/1 flag with the optional Coordinates, in the order the parcel constructor reads
 * them.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import app.utils.isNotNullOrEmpty

data class Location(
    @SerializedName("lonLat")
    val lonLatList: List<Double>? = null,
    @SerializedName("text")
    val text: String?,
    private val coordinates: Coordinates? = null
) : BaseModel(), Parcelable {

    // The list is stored as a 0/1 presence flag, then its size, then the values
    constructor(parcel: Parcel) : this(
        lonLatList = parcel.readInt().let { flag ->
            if (flag != 0) {
                val size = parcel.readInt()
                // The size read from the parcel sets both the list's starting capacity and how
                // many doubles are read.
                ArrayList<Double>(size).also { list ->
                    repeat(size) {
                        list.add(parcel.readDouble())
                    }
                }
            } else {
                null
            }
        },
        text = parcel.readString(),
        coordinates = parcel.readInt().let {
            if (it != 0) Coordinates.CREATOR.createFromParcel(parcel) else null
        }
    )

    /**
     * Returns the stored coordinates when they are set. Otherwise a non-empty list such as [77.5,
     * 12.9] passes index 0 and then index 1 to Coordinates, and a null or empty list gives null.
     */
    fun coordinates(): Coordinates? = coordinates ?: if (lonLatList.isNotNullOrEmpty()) {
        Coordinates(
            lonLatList!![0],
            lonLatList[1]
        )
    } else {
        null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (lonLatList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lonLatList.size)
            lonLatList.forEach {
                out.writeDouble(it)
            }
        }
        out.writeString(text)
        out.writeInt(
            if (coordinates != null) {
                1
            } else {
                0
            }
        )
        if (coordinates != null) {
            coordinates.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
