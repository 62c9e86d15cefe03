/*
 * Carries a reaction key for an id, plus a flag for whether that id is a post; it is serialized by
 * Gson and can also travel through Android Parcels.
 */
package com.android.zero.feed.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("reactionKey") val reactionKey: String?,
    val isPost: Boolean
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReactionRequest> {
            // Reads the fields in the same order that writeToParcel writes them; reordering either
            // side would put values into the wrong fields.
            override fun createFromParcel(source: Parcel): ReactionRequest {
                return ReactionRequest(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReactionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(reactionKey)
        // The boolean is stored as an int, 1 for true, and any non-zero value reads back as true.
        dest.writeInt(if (isPost) 1 else 0)
    }
}
