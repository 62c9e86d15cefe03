/*
 * Wraps a CategoryFilters object found under the JSON "data" key and parcels it as a presence flag
 * followed by the nested object's own fields.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class CategoryFiltersData(
    @SerializedName("data") val data: CategoryFilters? = null
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryFiltersData> {
            // Flag 0 yields a null wrapper field; otherwise CategoryFilters reads its fields
            // directly from the same parcel position.
            override fun createFromParcel(parcel: Parcel) = CategoryFiltersData(
                if (parcel.readInt() == 0) null else CategoryFilters.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CategoryFiltersData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }
}
