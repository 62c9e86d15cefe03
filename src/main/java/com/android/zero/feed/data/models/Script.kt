/*
 * Holds a named list of instruction strings from JSON and parcels both fields, the name first and
 * then the list.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class Script(
    @SerializedName("name")
    val name: String?,
    @SerializedName("inst")
    val instructions: List<String>?
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<Script> {
        override fun createFromParcel(parcel: Parcel): Script {
            // createStringArrayList reads back the list written by writeStringList, returning null
            // when a null list was written.
            return Script(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Script?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeStringList(instructions)
        }
    }


}
