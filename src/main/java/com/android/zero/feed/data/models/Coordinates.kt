/*
 * Holds a longitude and latitude pair and lets it cross an Android Parcel. writeToParcel writes
 * lon, then lat, as doubles, and CREATOR reads them back in that same order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel

data class Coordinates(
    val lon: Double,
    val lat: Double
): BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates?> =
            object : Parcelable.Creator<Coordinates?> {
                override fun createFromParcel(source: Parcel): Coordinates? {
                    return Coordinates(
                        source.readDouble(),
                        source.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Coordinates?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // This order must match createFromParcel, which takes the first double as lon, so
            // swapping these lines would silently exchange the two coordinates.
            writeDouble(lon)
            writeDouble(lat)
        }
    }
}
