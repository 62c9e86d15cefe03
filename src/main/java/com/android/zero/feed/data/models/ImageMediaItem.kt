/*
 * Describes an image entry in the feed as a MediaItem, built from JSON fields and passed around as
 * a Parcelable. The thumbnail comes from the nested LinkData, and orientation simply returns
 * mediaOrientation. The parcel holds type, version, a 0/1 flag with the optional LinkData, then
 * duration and orientation. The parcel constructor must read them back in exactly that order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageMediaItem(
    @SerializedName("ty")
    override val type: String,
    @SerializedName("version")
    override val version: String?,
    @SerializedName("link_data")
    val linkData: LinkData?,
    override val duration: Int = 0,
    @SerializedName("orientation")
    override val mediaOrientation: Int = 0
) : MediaItem(), Parcelable {
    constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        version = parcel.readString(),
        linkData = parcel.readInt().let {
            // Reads the nested LinkData only when the flag is non-zero. This matches
            // writeToParcel, which writes no LinkData fields when linkData is null.
            if (it != 0) LinkData.CREATOR.createFromParcel(parcel) else null
        },
        duration = parcel.readInt(),
        mediaOrientation = parcel.readInt()
    )

    override val audioPath: String?
        get() = TODO("Not yet implemented")
    override val brandingPath: String?
        get() = TODO("Not yet implemented")
    override val orientation: Int?
        get() = mediaOrientation
    /**
     * Chooses the url through LinkData.getUrl, so it is null whenever linkData is null.
     */
    override val thumbnailPath: String?
        get() = linkData?.getUrl()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(version)
        out.writeInt(
            if (linkData != null) {
                1
            } else {
                0
            }
        )
        if (linkData != null) {
            linkData.writeToParcel(out, flags)
        }
        out.writeInt(duration)
        out.writeInt(mediaOrientation)
    }

    companion object CREATOR : Parcelable.Creator<ImageMediaItem> {
        override fun createFromParcel(parcel: Parcel): ImageMediaItem {
            return ImageMediaItem(parcel)
        }

        override fun newArray(size: Int): Array<ImageMediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
