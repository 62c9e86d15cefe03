/*
 * Groups posts for a cluster widget: media items, a location, categories, a post count, a url and
 * text, with hand-written Parcel serialization. Each nullable list or object is written as a 0/1
 * flag, and each list is then followed by its size and its elements. createFromParcel reads
 * everything back in exactly that order, so the stream stays aligned.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class PostClusterData(

    @SerializedName("media")
    val mediaItems: List<MediaItem>?,

    @SerializedName("location")
    val location: Location?,

    @SerializedName("category_list")
    val list: List<CategoryData>?,

    @SerializedName("total_post_count")
    val totalPostCount: Int,

    @SerializedName("url")
    val url: String,

    @SerializedName("text")
    val text: String?
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply{
            if (mediaItems == null) writeInt(0) else {
                writeInt(1)
                writeInt(mediaItems.size)
                // Media items go through writeParcelable, which also stores the class name, so the
                // reader must use readParcelable with a class loader rather than a CREATOR.
                for (item in mediaItems) writeParcelable(item, flags)
            }
            if (location == null) writeInt(0) else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
            if (list == null) writeInt(0) else {
                writeInt(1)
                writeInt(list.size)
                // Categories are written without a class name, so the reader calls
                // CategoryData.CREATOR directly; mixing the two styles would misalign the stream.
                for (category in list) category.writeToParcel(this, flags)
            }
            writeInt(totalPostCount)
            writeString(url)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostClusterData> {
        override fun createFromParcel(parcel: Parcel): PostClusterData {
            val mediaItems = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // For example, a written list of 3 items reads back as flag 1, size 3, then three
                // parcelables.
                val items = ArrayList<MediaItem?>(size)
                for (index in 0 until size) {
                    items.add(parcel.readParcelable(PostClusterData::class.java.classLoader))
                }
                items
            }
            val location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
            val categories = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val items = ArrayList<CategoryData>(size)
                for (index in 0 until size) {
                    items.add(CategoryData.CREATOR.createFromParcel(parcel))
                }
                items
            }
            // Elements are taken as written; the list is not checked for null entries
            return PostClusterData(mediaItems as List<MediaItem>?,
                location,
                categories,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString())

        }

        override fun newArray(size: Int): Array<PostClusterData?> {
            return arrayOfNulls(size)
        }
    }
}
