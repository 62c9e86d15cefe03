/*
 * Carries the options a feed list is opened with and copies them through a Parcel by hand.
 * writeToParcel emits the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must change together. A nullable value is preceded by an int
 * flag: 0 for null and 1 for present.
 */
package com.android.zero.feed.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.android.zero.common.base.data.Request
import kotlinx.parcelize.parcelableCreator
import com.android.zero.common.base.data.WidgetDataConfig
import java.util.UUID

data class FeedListArgument(var request: Request? = null,
                            val listOrientationType: Int = 1,
                            val useMapData: Boolean = false,
                            val bottomData: Boolean = false,
                            val isForProfile: Boolean = false,
                            val isForFeed: Boolean = false,
                            val scrollToPost: String? = null,
                            var scrollToPostIndex: Int = -1,
                            var scrollToComments: Boolean = false,
                            val initialList: List<WidgetDataConfig>? = null,
                            val showHeader: Boolean? = true,
                            val commentSuggestion: String? = null,
                            val openReplyPopup: Boolean? = false,
                            val filterHistory: Boolean = false,
) : BaseModel() {
    /**
     * Because it is declared in the body, it is left out of the generated equals, hashCode and
     * copy and is never parceled. Every instance, including one rebuilt by createFromParcel, gets
     * a new UUID.
     */
    val tag = UUID.randomUUID().toString()

    companion object CREATOR : Parcelable.Creator<FeedListArgument> {
        override fun createFromParcel(parcel: Parcel): FeedListArgument {
            // Each read takes the next value from the Parcel, so these positional arguments must
            // mirror writeToParcel exactly.
            return FeedListArgument(
                if (parcel.readInt() == 0) null else parcelableCreator<Request>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // Size-prefixed list of parcelables
                    val size = parcel.readInt()
                    val list = ArrayList<WidgetDataConfig?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable(FeedListArgument::class.java.classLoader))
                    }
                    // readParcelable returns a nullable value, so the list is filled as nullable
                    // and then cast to the declared element type.
                    @Suppress("UNCHECKED_CAST")
                    list as List<WidgetDataConfig>
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FeedListArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Request writes its own fields after the flag and is read back with
            // parcelableCreator<Request>.
            if (request == null) {
                writeInt(0)
            } else {
                writeInt(1)
                request!!.writeToParcel(dest, flags)
            }
            writeInt(listOrientationType)
            writeInt(if (useMapData) 1 else 0)
            writeInt(if (bottomData) 1 else 0)
            writeInt(if (isForProfile) 1 else 0)
            writeInt(if (isForFeed) 1 else 0)
            // writeString accepts null, so scrollToPost and commentSuggestion need no presence
            // flag.
            writeString(scrollToPost)
            writeInt(scrollToPostIndex)
            writeInt(if (scrollToComments) 1 else 0)
            if (initialList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes first so the reader knows how many items to read. writeParcelable
                // also records each item's class, which is why the reader passes a class loader.
                writeInt(initialList.size)
                for (item in initialList) {
                    writeParcelable(item, flags)
                }
            }
            // A showHeader of true becomes 1,1, false becomes 1,0 and null becomes a single 0;
            // openReplyPopup uses the same scheme.
            if (showHeader == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showHeader) 1 else 0)
            }
            writeString(commentSuggestion)
            if (openReplyPopup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (openReplyPopup) 1 else 0)
            }
            writeInt(if (filterHistory) 1 else 0)
        }
    }
}
