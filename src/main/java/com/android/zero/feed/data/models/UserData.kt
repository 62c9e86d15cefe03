/*
 * A user profile model that Gson fills from JSON and that can be passed between Android components
 * as a Parcelable. writeToParcel writes the six constructor fields in a fixed order, with a 0/1
 * flag before location, and Creator.createFromParcel must read them back in that same order. The
 * bitmap is not written, so it is null after a round trip. getInitials builds display initials
 * from name, and getLoginUserData builds a partial instance from stored preferences.
 */
package com.android.zero.feed.data.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.android.zero.common.base.data.BaseModel
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.google.gson.annotations.SerializedName
import app.utils.AppPreferences
import v4.AppContextHolder

data class UserData(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("bio")
    val bio: String? = null,
    @SerializedName("location")
    var location: GeocoderDataSet? = null,
    @SerializedName("profession")
    var profession: String? = null
) : BaseModel(), Parcelable {

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy,
     * and it is never parcelled.
     */
    var bitmap: Bitmap? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(bio)
        // A flag of 0 means no location and 1 means location fields follow; createFromParcel reads
        // this int first to decide whether to read a GeocoderDataSet.
        if (location == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            location!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(profession)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Capitalized first letters of at most the first two space-separated words of the name.
    fun getInitials(): String {
        var initials = ""

        if (!TextUtils.isEmpty(name)) {
            val array: Array<String>? = name?.split(" ".toRegex())?.toTypedArray()
            if (array != null) {
                for (i in array.indices) {
                    if (array[i].isNotEmpty()) {
                        initials += WordUtils.capitalize(array[i][0].toString())
                    }
                    // This stops after the first two array slots, counting empty ones too: "ann
                    // lee" splits to ["ann", "", "lee"], so the result is "A".
                    if (i == 1) break
                }
            }
        }
        return initials
    }

    class Creator : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // The arguments are read in the same order writeToParcel wrote them; the fifth reads
            // the location flag first.
            return UserData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GeocoderDataSet.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = Creator()

        /**
         * Only imageUrl and name are filled from preferences; userId, bio, location and profession
         * stay null.
         */
        fun getLoginUserData(): UserData = UserData(
            imageUrl = AppPreferences.getUserImageUrl(AppContextHolder.context),
            name = AppPreferences.getUserName(AppContextHolder.context)
        )
    }
}
