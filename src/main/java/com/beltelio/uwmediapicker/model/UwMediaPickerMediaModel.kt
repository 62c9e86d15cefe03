/*
 * Wraps a media path and its MediaType so they can be passed through a Parcel. writeToParcel
 * writes the path and then the enum name, and ParcelCreator reads them back in the same order.
 */
package com.beltelio.uwmediapicker.model

import android.os.Parcel
import android.os.Parcelable
import gallery.model.MediaType

data class UwMediaPickerMediaModel(
    var mediaPath: String,
    val mediaType: MediaType,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(mediaPath)
        // The enum is stored by its constant name, not its ordinal.
        writeString(mediaType.name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UwMediaPickerMediaModel> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<UwMediaPickerMediaModel> {
        override fun createFromParcel(source: Parcel): UwMediaPickerMediaModel = with(source) {
            UwMediaPickerMediaModel(
                mediaPath = readString()!!,
                mediaType = MediaType.valueOf(readString()!!),
            )
        }

        override fun newArray(size: Int): Array<UwMediaPickerMediaModel?> = arrayOfNulls(size)
    }
}
