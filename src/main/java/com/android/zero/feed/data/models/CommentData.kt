/*
 * Holds one page of comment widgets with optional next and previous page links, and supplies them
 * to PageResponse through widgetData, nextUrl and nextText. It parcels three sections in a fixed
 * order: the item list, then next, then previous. Each section begins with a 0/1 presence flag,
 * and the reader must follow the same order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class CommentData(
    @SerializedName("comments") var data: MutableList<WidgetDataConfig>?,
    @SerializedName("next") var nextData: CommentNext?,
    @SerializedName("previous") var previousData: CommentNext? = null
) : PageResponse() {

    override val widgetData get() = data

    override val nextUrl get() = nextData?.url

    override val nextText get() = nextData?.text

    /**
     * Builds a new set on every access, so duplicate ids collapse into one entry. Any item with a
     * null id throws at the !! assertion. A null data list gives an empty set.
     */
    val allCommentIds: HashSet<String>
        get() {
            val commentIds = hashSetOf<String>()
            data?.forEach { commentIds.add(it.id!!) }
            return commentIds
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentData> {
            // Items are read back with readParcelable, which restores each item's concrete class
            // from the name recorded by writeParcelable, using this class's loader to find it.
            override fun createFromParcel(parcel: Parcel): CommentData {
                val list: ArrayList<WidgetDataConfig?>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable(CommentData::class.java.classLoader))
                    }
                }
                val next = if (parcel.readInt() == 0) null else CommentNext.CREATOR.createFromParcel(parcel)
                val previous = if (parcel.readInt() != 0) CommentNext.CREATOR.createFromParcel(parcel) else null
                // readParcelable yields nullable elements, so the list is cast to the non-null
                // element type the constructor expects.
                @Suppress("UNCHECKED_CAST")
                val items = list as MutableList<WidgetDataConfig>?
                return CommentData(items, next, previous)
            }

            override fun newArray(size: Int): Array<CommentData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The mutable properties are copied to locals so the null checks smart-cast and each
            // section writes the same value it tested.
            val items = data
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    writeParcelable(item, flags)
                }
            }
            val next = nextData
            if (next == null) {
                writeInt(0)
            } else {
                writeInt(1)
                next.writeToParcel(this, flags)
            }
            val previous = previousData
            if (previous == null) {
                writeInt(0)
            } else {
                writeInt(1)
                previous.writeToParcel(this, flags)
            }
        }
    }
}
