/*
 * Holds the count, display texts, operation and optional action for the intended reaction, and
 * parcels them in a fixed order: a flagged count, four strings, then a flagged nested
 * ReactionAction. ReactionData embeds this record in its own parcel, so these reads must take
 * exactly what writeToParcel wrote.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class ReactionInfo(
    @SerializedName("count")
    var reactionsCount: Int? = 0,
    @SerializedName("preText")
    val preText: String?,
    @SerializedName("postText")
    val singularText: String?,
    @SerializedName("postPluralText")
    val pluralText: String?,
    @SerializedName("operation")
    val reactionOperation: String?,
    @SerializedName("actionInterface")
    val reactionAction: ReactionAction?
) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<ReactionInfo> {
        override fun createFromParcel(parcel: Parcel): ReactionInfo {
            return ReactionInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ReactionAction.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReactionInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            reactionsCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(preText)
            writeString(singularText)
            writeString(pluralText)
            writeString(reactionOperation)
            // The nested action is written inline after its flag, so its fields follow directly in
            // this same parcel.
            reactionAction?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }


}
