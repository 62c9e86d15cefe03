/*
 * Carries an action, a message and an optional count from JSON, and copies them through a Parcel;
 * ReactionInfo writes and reads one of these inline inside its own parcel data.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class ReactionAction(
    @SerializedName("action")
    val action: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("val")
    var count: Int? = 0
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<ReactionAction> {
        override fun createFromParcel(parcel: Parcel): ReactionAction {
            return ReactionAction(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReactionAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(action)
            writeString(message)
            // A leading 1/0 marks whether the count follows
            count?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }


}
