/*
 * Holds the list of suggested comment strings sent under "commentSuggestions" and parcels it as a
 * single string list.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class CommentSuggestionResponse(
    @SerializedName("commentSuggestions") val commentSuggestions: List<String>?
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentSuggestionResponse> {
            // createStringArrayList returns null when writeStringList was given null, so a missing
            // list stays null instead of becoming empty.
            override fun createFromParcel(parcel: Parcel) =
                CommentSuggestionResponse(parcel.createStringArrayList())

            override fun newArray(size: Int): Array<CommentSuggestionResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeStringList(commentSuggestions)
        }
    }
}
