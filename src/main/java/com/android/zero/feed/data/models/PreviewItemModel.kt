/*
 * Describes one post preview item, made up of an image URL, a video flag, an optional Category and
 * the post id, mapped from JSON and parcelled in that field order. Both the boolean and the
 * presence of the category are written as ints, so writeToParcel and CREATOR have to stay in step
 * on each one.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Data model for a post preview item.
 */
data class PreviewItemModel(

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("is_video")
    val isVideo: Boolean = false,

    @SerializedName("category")
    val category: Category?,

    @SerializedName("postId")
    val postId: String?

) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        // isVideo is stored as 1 or 0, and CREATOR turns any nonzero value back into true.
        out.writeInt(if (isVideo) 1 else 0)
        // A 1 flag comes before the inlined Category fields, while a 0 flag stands alone, so
        // CREATOR reads the flag first to know whether Category fields follow.
        category?.let { element ->
            out.writeInt(1)
            element.writeToParcel(out, flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(postId)
    }

    override fun toString(): String {
        return buildString {
            append("PreviewItemModel(")
            append("imageUrl=$imageUrl, isVideo=$isVideo, category=$category, postId=$postId)")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewItemModel> {
            override fun createFromParcel(parcel: Parcel) = PreviewItemModel(
                imageUrl = parcel.readString(),
                isVideo = parcel.readInt() != 0,
                category = if (parcel.readInt() == 0) null
                else Category.CREATOR.createFromParcel(parcel),
                postId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PreviewItemModel>(size)
        }
    }
}
