/*
 * Describes a video entry in the feed media model. It maps Gson keys such as "ty" and
 * "orientation" onto the properties it overrides from MediaItem. Thumbnail and watermark URLs come
 * from getters derived from the nested Thumbnail and LinkData objects. Parcelling writes the
 * fields in a fixed order, and Creator reads them back in the same order, so the two must be kept
 * in step.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoMediaItem(
    @SerializedName("ty")
    override val type: String,
    @SerializedName("version")
    override val version: String?,
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail?,
    @SerializedName("link_data")
    val linkData: LinkData?,
    override val duration: Int = 0,
    val isLocal: Boolean = false,
    @SerializedName("orientation")
    override val mediaOrientation: Int = 0,
) : MediaItem() {


    /**
     * Returns mediaOrientation as it is, so it is never null and falls back to 0 when the JSON has
     * no orientation.
     */
    override val orientation: Int?
        get() = mediaOrientation

    override val audioPath: String get() {
        TODO("Not yet implemented")
    }

    /**
     * This is null when linkData is absent or carries no waterMarkUrl.
     */
    override val brandingPath: String? get() {
        return linkData?.waterMarkUrl
    }

    override val thumbnailPath: String? get() {
        return thumbnail?.url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // type is written as a plain string, and Creator reads it back with !!, so it must be
        // non-null on both sides.
        parcel.writeString(type)
        parcel.writeString(version)
        // Nullable parcelables are preceded by a presence flag (0 = null, 1 = present)
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnail.writeToParcel(parcel, flags)
        }
        if (linkData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(duration)
        // The Boolean goes out as the int 1 or 0, and Creator turns it back with != 0.
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(mediaOrientation)
    }

    class Creator : Parcelable.Creator<VideoMediaItem> {
        /**
         * The arguments are read left to right in write order: type, version, flagged thumbnail,
         * flagged linkData, duration, isLocal, orientation.
         */
        override fun createFromParcel(parcel: Parcel): VideoMediaItem {
            return VideoMediaItem(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Thumbnail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LinkData.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoMediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMediaItem> = Creator()
    }

}
