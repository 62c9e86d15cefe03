/*
 * Carries a post cluster widget's id, type and nested PostClusterData, filled from JSON through
 * the SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must agree on field order: id, then the nested data, then type.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

/**
 * Data model for the wrapper that goes around the multiple post model.
 */
data class PostClusterWidgetDataConfig(
    @SerializedName("id")
    override val id: String,

    @SerializedName("data")
    val data: PostClusterData,

    @SerializedName("ty")
    override val type: String,
) : WidgetDataConfig() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The nested data writes its own fields inline with no presence flag, so CREATOR rebuilds
        // it through PostClusterData.CREATOR between the two strings.
        data.writeToParcel(out, flags)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PostClusterWidgetDataConfig(id=$id, data=$data, type=$type)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostClusterWidgetDataConfig> {
            override fun createFromParcel(parcel: Parcel) = PostClusterWidgetDataConfig(
                id = parcel.readString()!!,
                data = PostClusterData.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PostClusterWidgetDataConfig>(size)
        }
    }
}
