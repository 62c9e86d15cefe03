/*
 * Describes a widget that triggers post creation, with a title and a category id, and lets it
 * cross an Android Parcel. writeToParcel writes the four fields as strings in declaration order,
 * and CREATOR reads them back in that same order into the constructor.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class CreatePostTriggerConfig(
    @SerializedName("id")
    override val id: String,
    /**
     * Uniquely identifying one of the widget types available
     * */
    @SerializedName("ty")
    override val type: String,

    /**
     * title of the widget
     * */

    @SerializedName("title")
    val title: String?,
    /**
     * Category Id of the post creation
     * */
    @SerializedName("cat_id")
    val categoryId: String?,
) : WidgetDataConfig() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(categoryId)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePostTriggerConfig?> =
            object : Parcelable.Creator<CreatePostTriggerConfig?> {
                override fun createFromParcel(source: Parcel): CreatePostTriggerConfig? {
                    // id and type are asserted non-null on read, so a parcel whose first two
                    // strings are null throws here, while title and categoryId may come back null.
                    return CreatePostTriggerConfig(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString()
                    )
                }

                // Returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<CreatePostTriggerConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
