/*
 * Holds one reaction option as parsed from JSON by its serialized names, and copies it to and from
 * a Parcel; the read order in createFromParcel must match the write order in writeToParcel
 * exactly.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class Reaction(
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String = "thumbsUp",
    @SerializedName("dname")
    val dname: String?,
    @SerializedName("reactionCount")
    var reactionCount: Int = 0
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<Reaction> {
        override fun createFromParcel(parcel: Parcel): Reaction {
            // Reads id, key, dname and reactionCount in the order they are written; a null key
            // string throws here because of the non-null assertion.
            return Reaction(parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Reaction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(key)
            writeString(dname)
            writeInt(reactionCount)
        }
    }


}
