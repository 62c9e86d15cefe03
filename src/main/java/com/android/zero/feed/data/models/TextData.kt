/*
 * Describes a styled piece of text parsed from JSON and carries it through a Parcel: its size,
 * font, alignment, drawables, three GradientColour colours, click URL and fill flag. Each nullable
 * field that is not a string is written as a 0 or 1 presence flag followed by its value.
 * createFromParcel reads each flag before it decides whether to read a value, so the two methods
 * must stay in step field by field.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class TextData(
    @SerializedName("textSize")
    val textSize: Int? = null,

    @SerializedName("font")
    val font: String? = null,

    @SerializedName("text") var text: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("leftDrawable")
    val leftDrawable: String? = null,

    @SerializedName("rightDrawable")
    val rightDrawable: String? = null,

    @SerializedName("align") var align: String? = null,

    @SerializedName("textColor")
    val gradientColor: GradientColour? = null,

    @SerializedName("bgColor")
    val backgroundColor: GradientColour? = null,

    @SerializedName("stColor")
    val strokeColor: GradientColour? = null,

    @SerializedName("clickUrl")
    val url: String? = null,

    @SerializedName("isFill")
    val isFill: Boolean? = false
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a textSize of 14 writes 1 and then 14, while null writes only 0, so the
        // reader must not read a value after a 0.
        if (textSize == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(textSize)
        }
        out.writeString(font)
        out.writeString(text)
        out.writeString(type)
        out.writeString(leftDrawable)
        out.writeString(rightDrawable)
        out.writeString(align)
        // Each GradientColour writes its own fields after its flag, and createFromParcel passes
        // the same parcel to GradientColour.CREATOR, so that layout must match on both sides.
        if (gradientColor == null) out.writeInt(0) else {
            out.writeInt(1)
            gradientColor.writeToParcel(out, flags)
        }
        if (backgroundColor == null) out.writeInt(0) else {
            out.writeInt(1)
            backgroundColor.writeToParcel(out, flags)
        }
        if (strokeColor == null) out.writeInt(0) else {
            out.writeInt(1)
            strokeColor.writeToParcel(out, flags)
        }
        out.writeString(url)
        // isFill is stored as a flag plus 1 or 0, so true, false and null each come back as
        // themselves.
        if (isFill == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isFill) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TextData> {
        /**
         * Kotlin evaluates these arguments left to right, in the same order as the writes, and
         * each readInt() == 0 check uses up the presence flag before the value is read.
         */
        override fun createFromParcel(parcel: Parcel) = TextData(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else GradientColour.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GradientColour.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GradientColour.CREATOR.createFromParcel(parcel),
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TextData?> = arrayOfNulls(size)
    }
}
