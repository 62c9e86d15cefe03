/*
 * Holds five optional share texts that Gson fills from the JSON keys in the annotations, and sends
 * them between Android components through a Parcel. A Parcel stores values by position, not by
 * name, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class ShareDataModel(
    @SerializedName("story_text")val storyText: String?,
    @SerializedName("profile_text")val profileText: String?,
    @SerializedName("app_text")val appText: String?,
    @SerializedName("my_link_text")val myLinkText: String?,
    @SerializedName("connect_text")val connectText: String?
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storyText)
        out.writeString(profileText)
        out.writeString(appText)
        out.writeString(myLinkText)
        out.writeString(connectText)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShareDataModel> {
        /**
         * Reads the five strings in the order writeToParcel wrote them, and a null written by
         * writeString comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ShareDataModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShareDataModel?> = arrayOfNulls(size)
    }
}
