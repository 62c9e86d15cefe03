/*
 * Holds a category's id, name and two optional color strings, which Gson fills from the
 * SerializedName keys, and passes them between Android components as a Parcelable. The Parcel
 * constructor reads the four strings back in the same order that writeToParcel writes them.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("cat_id")
    val id: String,
    @SerializedName("cat_name")
    val name: String,
    @SerializedName("l_color")
    val l_color: String?,
    @SerializedName("t_color")
    val t_color: String?
) : BaseModel()  {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(l_color)
        out.writeString(t_color)
    }

    /**
     * id and name use !!, so a parcel with a null in either place throws NullPointerException when
     * it is read.
     */
    constructor(inParcel: Parcel) : this(
        id = inParcel.readString()!!,
        name = inParcel.readString()!!,
        l_color = inParcel.readString(),
        t_color = inParcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(inParcel: Parcel): Category = Category(inParcel)
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

}
