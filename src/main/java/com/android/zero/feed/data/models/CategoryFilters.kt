/*
 * Wraps the list of category filter items sent under "category_list" and parcels it. A null list
 * and an empty list stay distinct: null writes the single flag 0, while an empty list writes 1
 * then size 0.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class CategoryFilters(
    @SerializedName("category_list") val data: List<FilterItem>? = null
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryFilters> {
            // Rebuilds the list by calling FilterItem's creator once per counted item, so each
            // item's reader must consume exactly what its writeToParcel wrote. Two items arrive as
            // 1, 2, then the two item payloads.
            override fun createFromParcel(parcel: Parcel): CategoryFilters {
                val list: ArrayList<FilterItem>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(FilterItem.CREATOR.createFromParcel(parcel))
                    }
                }
                return CategoryFilters(list)
            }

            override fun newArray(size: Int): Array<CategoryFilters?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A 0/1 presence flag, then the size and the items
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                for (item in data) {
                    // Items are written inline with no per-item flag, so every element must be
                    // non-null.
                    item.writeToParcel(this, flags)
                }
            }
        }
    }
}
