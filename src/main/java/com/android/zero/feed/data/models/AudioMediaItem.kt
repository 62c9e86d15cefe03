/*
 * Represents an audio media entry. It supplies MediaItem with an audio path taken from its link
 * data and reports no thumbnail or branding image. It parcels type, version, flagged link data,
 * duration and orientation in a fixed order, and CREATOR reads them back in that same order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioMediaItem(
    @SerializedName("ty")
    override val type: String,
    @SerializedName("version")
    override val version: String?,
    @SerializedName("link_data")
    val linkData: LinkData?,
    @SerializedName("duration")
    override val duration: Int = 0,
    @SerializedName("orientation")
    override val mediaOrientation: Int = 0
) : MediaItem() {
    /**
     * Resolves through linkData's getUrl, so the result is null whenever linkData is missing.
     */
    override val audioPath: String?
        get() = linkData?.getUrl()

    /**
     * Reuses mediaOrientation, which is 0 when the constructor is not given a value.
     */
    override val orientation: Int
        get() = mediaOrientation

    override val thumbnailPath: String?
        get() = null
    override val brandingPath: String?
        get() = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioMediaItem> = object : Parcelable.Creator<AudioMediaItem> {
            // The !! on the first readString is there because type is non-null; writeToParcel
            // always writes a non-null type at that position.
            override fun createFromParcel(parcel: Parcel) = AudioMediaItem(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else LinkData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<AudioMediaItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Mirrors createFromParcel: type, version, a 0 or 1 flag followed by linkData only when it is
     * 1, then duration and orientation.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(version)
        if (linkData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            linkData.writeToParcel(out, flags)
        }
        out.writeInt(duration)
        out.writeInt(mediaOrientation)
    }
}
