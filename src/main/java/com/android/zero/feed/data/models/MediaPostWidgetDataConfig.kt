/*
 * Holds a media post widget's id, type, post payload and two optional display settings, and copies
 * them into and out of an Android Parcel. writeToParcel and the Parcel constructor must agree
 * field for field: each nullable value other than the strings is preceded by an int flag, 0 for
 * null and 1 for present, and the reader checks that flag before reading the value. Android
 * rebuilds the object through the CREATOR companion, which calls the Parcel constructor.
 */
package com.android.zero.feed.data.models

import kotlinx.parcelize.parcelableCreator
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class MediaPostWidgetDataConfig(
    @SerializedName("id")
    override val id: String?,

    @SerializedName("data")
    val data: MediaPostData?,

    @SerializedName("ty")
    override val type: String,

    var orientationType: Int? = null,
    var isFeedView: Boolean? = null,
) : WidgetDataConfig(){
    @Transient var bitmap: Bitmap?=null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0!!) null else parcelableCreator<MediaPostData>().createFromParcel(parcel),
        parcel.readString()!!,
        if(parcel.readInt() == 0!!) null else parcel.readInt(),
        if(parcel.readInt() == 0!!) null else parcel.readInt() !=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1); data.writeToParcel(parcel, flags)}
        parcel.writeString(type)
        if (orientationType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orientationType!!)
        }
        if (isFeedView == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeedView!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaPostWidgetDataConfig> {
        override fun createFromParcel(parcel: Parcel): MediaPostWidgetDataConfig {
            return MediaPostWidgetDataConfig(parcel)
        }

        override fun newArray(size: Int): Array<MediaPostWidgetDataConfig?> {
            return arrayOfNulls(size)
        }
    }
}
