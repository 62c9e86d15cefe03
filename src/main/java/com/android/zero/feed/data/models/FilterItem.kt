/*
 * Describes one selectable filter category with its optional icon and writes it into a Parcel as
 * id, name, a 1/0 selected flag, then a 1/0 presence flag followed by the icon's own fields when
 * present.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("cat_id") val filterId: String,
    @SerializedName("cat_name") val filterName: String?,
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("icon") val icon: FilterIcon?
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterId)
        parcel.writeString(filterName)
        parcel.writeInt(if (selected) 1 else 0)
        // The icon is written inline without a class name, so the reader rebuilds it through
        // FilterIcon.CREATOR; writeToParcel returns Unit, so the elvis branch runs only when icon
        // is null.
        icon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(parcel: Parcel): FilterItem {
                return FilterItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else FilterIcon.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
