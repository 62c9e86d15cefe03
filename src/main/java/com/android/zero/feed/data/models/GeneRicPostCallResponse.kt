/*
 * Wraps the message and realUpdate flag returned from a post call and round-trips both through a
 * Parcel, storing the flag as 1 or 0.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class GeneRicPostCallResponse(
    @SerializedName("message") var message : String?,
    @SerializedName("realUpdate") var realUpdate : Boolean = true
) : BaseModel()  {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(if (realUpdate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneRicPostCallResponse> {
        override fun createFromParcel(parcel: Parcel): GeneRicPostCallResponse {
            return GeneRicPostCallResponse(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GeneRicPostCallResponse?> {
            return arrayOfNulls(size)
        }
    }
}
