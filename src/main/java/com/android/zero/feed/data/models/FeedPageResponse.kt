/*
 * Carries one page of feed widgets plus the link to the following page, exposing them through the
 * PageResponse properties and flattening them into a Parcel. The parcel layout is a presence flag,
 * the list size, each widget written with its class name so the reader can rebuild the concrete
 * subclass, then the next link. createFromParcel reads these back in exactly that order, so both
 * methods must change together.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class FeedPageResponse(
    @SerializedName("content_list") val data: List<WidgetDataConfig>?,
    @SerializedName("next") val next: String? = null
) : PageResponse() {

    override val nextUrl: String? get() = next

    override val widgetData: List<WidgetDataConfig>? get() = data

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items when the list is present
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader preallocate and loop: a list [a, b] with next "p2" writes
            // 1, 2, a, b, "p2", while an empty list writes 1, 0 and comes back empty rather than
            // null.
            parcel.writeInt(data.size)
            for (item in data) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(next)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedPageResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FeedPageResponse {
                val list: ArrayList<WidgetDataConfig?>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(parcel.readParcelable<WidgetDataConfig>(FeedPageResponse::class.java.classLoader))
                    }
                }
                return FeedPageResponse(list as List<WidgetDataConfig>?, parcel.readString())
            }

            override fun newArray(size: Int): Array<FeedPageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
