/*
 * Holds the arguments for an image preview and parcels them by hand. writeToParcel and
 * createFromParcel handle currentPosition, the image list, the user and allowDownload in the same
 * order, with an int flag before each nullable value.
 */
package com.android.zero.feed.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.User

data class ImagePreviewArgument(
    val currentPosition: Int,
    val images: List<MediaItem>?,
    val user: User?,
    val allowDownload: Boolean = true,
) : BaseModel() {
    /**
     * Reads must follow the order used by writeToParcel. For two images the stream is position, 1,
     * 2, image, image, then the user flag, the optional user and allowDownload.
     */
    companion object CREATOR : Parcelable.Creator<ImagePreviewArgument> {
        override fun createFromParcel(parcel: Parcel): ImagePreviewArgument {
            return ImagePreviewArgument(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // Size-prefixed list of parcelables
                    val size = parcel.readInt()
                    val list = ArrayList<MediaItem?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable(ImagePreviewArgument::class.java.classLoader))
                    }
                    // readParcelable returns a nullable value, so the list is filled as nullable
                    // and cast to List<MediaItem>.
                    @Suppress("UNCHECKED_CAST")
                    list as List<MediaItem>
                },
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ImagePreviewArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(currentPosition)
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                for (item in images) {
                    writeParcelable(item, flags)
                }
            }
            // User writes itself inline after the flag, and User.CREATOR reads it back directly
            // rather than through readParcelable.
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                user.writeToParcel(dest, flags)
            }
            writeInt(if (allowDownload) 1 else 0)
        }
    }
}
