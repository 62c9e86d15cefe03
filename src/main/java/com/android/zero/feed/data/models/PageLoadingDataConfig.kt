/*
 * Marks a loading placeholder by id, type and a shown flag, and round-trips these three values
 * through a Parcel.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class PageLoadingDataConfig(
    @SerializedName("id")
    override val id: String,

    @SerializedName("ty")
    override val type: String,

    @SerializedName("shown")
    val boolean: Boolean
) : WidgetDataConfig() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // The flag is stored as an int, 1 for true and 0 for false, and the Parcel constructor
        // turns any nonzero value back into true.
        parcel.writeInt(if (boolean) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageLoadingDataConfig> {
        override fun createFromParcel(parcel: Parcel): PageLoadingDataConfig {
            return PageLoadingDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<PageLoadingDataConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads id, type and the flag in the same order writeToParcel wrote them; id and type must not
     * be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() !=0) {
    }
}
