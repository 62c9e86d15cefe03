/*
 * Holds the settings for a user call widget. Gson fills it from JSON, using the short keys given
 * in the SerializedName annotations. As a Parcelable it can also be passed between Android
 * components. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two must always change together. Each nullable nested
 * object is preceded by an int marker: 0 means null, and 1 means the object's own parcel data
 * follows.
 */
package com.android.zero.call

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.TextData
import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName

data class UserCallWidgetDataConfig(
    @SerializedName("id") override val id: String,
    @SerializedName("ty") override val type: String,
    @SerializedName("data") val user: User?,
    @SerializedName("actionText") val actionText: TextData? = null,
    @SerializedName("tag") val tag: TextData? = null,
    @SerializedName("btText") val btText: TextData? = null,
    @SerializedName("displayName") val displayText: String? = null,
    @SerializedName("displayDes") val displayDes: String? = null,
    @SerializedName("url") val url: String,
    @SerializedName("btImage") var btImage: String? = null,
    @SerializedName("colorCode") val colorCode: String? = null,
    @SerializedName("grid") val grid: Boolean = false,
    @SerializedName("lightBgColor") val lightBgColor: String? = null

) : WidgetDataConfig() {

    /**
     * Reads in the same order writeToParcel writes. The !! on id, type and url throws if a null
     * string was written for any of them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TextData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TextData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TextData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // The 0/1 marker tells the reader whether to call User.CREATOR. Skipping the marker would
        // shift every later read.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (actionText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionText.writeToParcel(parcel, flags)
        }

        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }

        if (btText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            btText.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayText)
        parcel.writeString(displayDes)
        parcel.writeString(url)
        parcel.writeString(btImage)
        parcel.writeString(colorCode)
        // A Boolean is stored as an int. The reader treats any nonzero value as true.
        parcel.writeInt(if (grid) 1 else 0)
        parcel.writeString(lightBgColor)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Android looks up to rebuild
     * the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserCallWidgetDataConfig> {
        override fun createFromParcel(parcel: Parcel): UserCallWidgetDataConfig {
            return UserCallWidgetDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<UserCallWidgetDataConfig?> {
            return arrayOfNulls(size)
        }
    }


}
