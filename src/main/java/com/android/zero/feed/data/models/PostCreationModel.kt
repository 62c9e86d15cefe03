/*
 * Describes a post creation entry with an optional icon, name and intent and a required PostType,
 * and moves it across Parcel boundaries. CREATOR reads the fields back in the order they are
 * written: icon, name, type, intent.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Data model for post creation
 */
data class PostCreationModel(

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("name")
    val name: String?,

    @SerializedName("ty")
    val type: PostType,

    @SerializedName("intent")
    val intent: String?

) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(name)
        // The enum is stored by its constant name so CREATOR can rebuild it with PostType.valueOf,
        // which throws if the stored name no longer matches a constant, for example after a
        // rename.
        out.writeString(type.name)
        out.writeString(intent)
    }

    override fun toString(): String {
        return buildString {
            append("PostCreationModel(")
            append("icon=$icon, name=$name, type=$type, intent=$intent)")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostCreationModel> {
            override fun createFromParcel(parcel: Parcel) = PostCreationModel(
                icon = parcel.readString(),
                name = parcel.readString(),
                type = PostType.valueOf(parcel.readString()!!),
                intent = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PostCreationModel>(size)
        }
    }
}
