/*
 * Describes a static link widget: a title, a description and a redirect URL with its text, wrapped
 * around one MyLinkItemDataConfig. It is parceled as six strings followed by the nested link,
 * which writes itself and is read back through MyLinkItemDataConfig.CREATOR in the same order.
 * equals and hashCode come from the data class.
 */
package com.android.zero.callcall.ui.static_link

import android.os.Parcel
import android.os.Parcelable

import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class StaticLinkDataConfig(
    @SerializedName("id")
    override var id: String?,
    @SerializedName("ty")
    override var type: String,
    @SerializedName("title")
    var title: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("redirectUrl")
    var redirectUrl: String?,
    @SerializedName("redirectUrlText")
    var redirectUrlText: String?,
    @SerializedName("callLink")
    var myLink: MyLinkItemDataConfig

) : WidgetDataConfig() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaticLinkDataConfig> =
            object : Parcelable.Creator<StaticLinkDataConfig> {
                // Reads the six strings in write order, then hands the rest of the Parcel to the
                // nested link's creator. The !! assumes a non-null type was written.
                override fun createFromParcel(parcel: Parcel): StaticLinkDataConfig {
                    return StaticLinkDataConfig(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        MyLinkItemDataConfig.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<StaticLinkDataConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * myLink is written last, with no presence flag, because it is non-null. Its own fields follow
     * directly in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(title)
        out.writeString(description)
        out.writeString(redirectUrl)
        out.writeString(redirectUrlText)
        myLink.writeToParcel(out, flags)
    }

    /**
     * Nothing here or in the nested link writes file descriptors, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

}
