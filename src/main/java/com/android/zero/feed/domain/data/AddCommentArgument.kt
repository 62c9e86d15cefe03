/*
 * Carries the arguments for adding a comment and moves them through a Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.android.zero.feed.domain.data

import android.os.Parcel
import android.os.Parcelable

import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.User

data class AddCommentArgument(
    val nestedComment: Boolean = false, val postId: String?,
    val parentID: String?,
    val commentSuggestion: String?,
    val userData: User?,
    val audioUrl: String?,
    val audioDuration: Int?,
    val startAudio: Boolean = false
) : BaseModel(), Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because a mismatch shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints: 1 for true and 0 for false.
        parcel.writeInt(if (nestedComment) 1 else 0)
        parcel.writeString(postId)
        parcel.writeString(parentID)
        parcel.writeString(commentSuggestion)
        // A 0/1 marker comes before the nullable userData so the reader knows whether a User
        // follows. A null user writes only 0.
        if (userData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            userData.writeToParcel(parcel, flags)
        }
        parcel.writeString(audioUrl)
        // audioDuration uses the same marker because writeInt cannot hold null. A duration of 45
        // is written as 1 and then 45.
        if(audioDuration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(audioDuration)
        }
        parcel.writeInt(if(startAudio) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddCommentArgument> {
            override fun createFromParcel(parcel: Parcel): AddCommentArgument {
                return AddCommentArgument(parcel)
            }

            override fun newArray(size: Int): Array<AddCommentArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
