/*
 * Widget configuration mapped from JSON by Gson, carrying an id, type, two display strings and an
 * optional user. It is made Parcelable by hand: writeToParcel and createFromParcel must keep the
 * same order of id, type, displayName, displayDes, then an int presence flag followed by the
 * user's own parcel data.
 */
package com.android.zero.call

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName

data class MyCallLinkShareDataConfig(
    @SerializedName("id")
    override val id: String,

    @SerializedName("ty")
    override val type: String,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("displayDes")
    val displayDes: String? = null,

    @SerializedName("user")
    var user: User? = null,

) : WidgetDataConfig(), Parcelable {
    companion object CREATOR : Parcelable.Creator<MyCallLinkShareDataConfig> {
        override fun createFromParcel(parcel: Parcel): MyCallLinkShareDataConfig {
            // id and type are read with !!, matching writeToParcel, which writes them from
            // non-null properties.
            return MyCallLinkShareDataConfig(
                parcel.readString()!!, parcel.readString()!!
            ,parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)


            )
        }

        override fun newArray(size: Int): Array<MyCallLinkShareDataConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)

        parcel.writeString(displayName)
        parcel.writeString(displayDes)

        // The 0/1 flag tells createFromParcel whether user data follows, so a null user writes no
        // user bytes.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, flags)
        }
    }
}
