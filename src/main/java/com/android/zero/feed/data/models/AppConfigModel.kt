/*
 * Holds app-wide configuration that Gson fills from JSON using the serialized names, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * mirror each other exactly, because a Parcel has no field names, only a sequence of values. Each
 * nullable field except splashText is preceded by an int flag, 0 for null and 1 for present. Lists
 * add their size before their items. Nested models write and read themselves through their own
 * writeToParcel and CREATOR. Reordering or adding a field on one side without the other breaks
 * every later read.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class AppConfigModel(
    @SerializedName("configCreationResponse")
    val configCreationResponse: List<PostCreationModel>?,
    @SerializedName("iconsListResponse")
    val iconsListResponse: List<IconResponseModel>?,
    @SerializedName("splashText")
    val splashText: String?,
    @SerializedName("defaultArea")
    val defaultArea: Int?,
    @SerializedName("missCount")
    val missCount: Long?,
    @SerializedName("notiCount")
    val notiCount: Long?,
    @SerializedName("map")
    val map: Int?,
    @SerializedName("showBottomWidgets")
    val showBottomWidgets: Boolean? = true,
    @SerializedName("shareText")
    val shareTextData: ShareDataModel?,
    @SerializedName("vaccineData")
    val vaccineData: VaccineData?,
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigModel> =
            object : Parcelable.Creator<AppConfigModel> {
                // Reads values in the same order writeToParcel writes them; a single missed or
                // extra read shifts all the values that follow.
                override fun createFromParcel(source: Parcel): AppConfigModel? {
                    // Lists are written as a presence flag, then the size, then each item
                    val configCreationResponse = if (source.readInt() == 0) {
                        null
                    } else {
                        // For example, flag 1 then size 2 reads two PostCreationModel entries in
                        // turn, while flag 1 with size 0 gives an empty list rather than null.
                        val size = source.readInt()
                        ArrayList<PostCreationModel>(size).apply {
                            repeat(size) { add(PostCreationModel.CREATOR.createFromParcel(source)) }
                        }
                    }
                    val iconsListResponse = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<IconResponseModel>(size).apply {
                            repeat(size) { add(IconResponseModel.CREATOR.createFromParcel(source)) }
                        }
                    }
                    // Arguments follow constructor order, and each nullable scalar reads its flag
                    // first, reading the value only when the flag is non-zero.
                    return AppConfigModel(
                        configCreationResponse,
                        iconsListResponse,
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else ShareDataModel.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else VaccineData.CREATOR.createFromParcel(source),
                    )
                }

                // Only allocates a null-filled array of the requested length; filling it is left
                // to the caller.
                override fun newArray(size: Int): Array<AppConfigModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0
    /**
     * dest.run makes the Parcel the receiver, so the bare writeInt and writeLong calls below all
     * go to dest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (configCreationResponse == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(configCreationResponse.size)
            configCreationResponse.forEach { it.writeToParcel(this, flags) }
        }
        if (iconsListResponse == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iconsListResponse.size)
            iconsListResponse.forEach { it.writeToParcel(this, flags) }
        }
        // No presence flag here because writeString stores null itself, and readString in
        // createFromParcel reads it back at this same position.
        writeString(splashText)
        if (defaultArea == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(defaultArea)
        }
        if (missCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(missCount)
        }
        if (notiCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(notiCount)
        }
        if (map == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(map)
        }
        if (showBottomWidgets == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as an int after its flag, so true becomes 1,1 and false
            // becomes 1,0; the reader maps any non-zero value to true.
            writeInt(if (showBottomWidgets) 1 else 0)
        }
        if (shareTextData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested model writes inline, so its own CREATOR must consume exactly the values
            // it writes here.
            shareTextData.writeToParcel(this, flags)
        }
        if (vaccineData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            vaccineData.writeToParcel(this, flags)
        }
    }
}
