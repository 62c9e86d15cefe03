/*
 * Holds the data for one link widget. Gson fills it from JSON using the SerializedName keys, and
 * it travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order. The nullable shareCount,
 * isAvailable and user are each preceded by an int presence flag, while Availability and Repeat
 * are written and read inline by their own parcel code. equals and hashCode cover every property,
 * so two configs match only when all values match.
 */
package com.android.zero.callcall.ui.mylinks

import android.os.Parcel
import android.os.Parcelable

import com.android.zero.callcall.enum_.CallLinkType
import com.android.zero.callcall.enum_.LogAvailability
import com.android.zero.callcall.models.Availability
import com.android.zero.callcall.models.Repeat
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. showLog and
 * callLinkType store enum names as plain strings, so any string that reaches them is kept as is.
 */
data class MyLinkItemDataConfig(
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("ty")
    override var type: String = "",
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("createdFor")
    val createdFor : String = "",
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("shareCount")
    var shareCount: Int? = 0,
    @SerializedName("linkUrl")
    var linkUrl: String? = null,

    // Keep only these set of log available for given link
    @SerializedName("showLog")
    var showLog: String = LogAvailability.ALL_TIME.name,
    @SerializedName("active")
    var active: Boolean = true,

    @SerializedName("availability")
    var availability: Availability = Availability(),

    @SerializedName("repeat")
    var repeat: Repeat = Repeat(),

    // Link type (default - call)
    @SerializedName("callLinkType")
    var callLinkType: String? = CallLinkType.CALL.name,

    // Flag indicating link is available or not
    @SerializedName("isAvailable")
    var isAvailable : Boolean? = null,

    // User object for the link
    @SerializedName("user")
    var user: User? = null,

    @SerializedName("atMsg")
    var availMessage: String? = "", // availability message

) : WidgetDataConfig() {

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    companion object {
        /**
         * Exposes CREATOR as a plain static field on the class rather than as a getter on the
         * companion object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyLinkItemDataConfig> = object : Parcelable.Creator<MyLinkItemDataConfig> {
            // Builds the config positionally, so each read must match both the constructor
            // parameter order and the order writeToParcel wrote. The !! on type, createdFor and
            // showLog relies on those non-null strings having been written. For example,
            // shareCount 5 is written as 1 then 5 and read back as flag 1 then value 5, while null
            // is written as a lone 0.
            override fun createFromParcel(parcel: Parcel): MyLinkItemDataConfig {
                return MyLinkItemDataConfig(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // presence flag followed by the value
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    Availability.CREATOR.createFromParcel(parcel),
                    Repeat.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            // Returns a null-filled array of the requested size, as the Creator contract requires.
            override fun newArray(size: Int): Array<MyLinkItemDataConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any field added, removed or reordered here must change identically in createFromParcel, or
     * every later value is read from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(uid)
        out.writeString(createdFor)
        out.writeString(tag)
        out.writeString(imgUrl)
        out.writeString(title)
        out.writeString(description)
        // Copying the var property to a local lets the null check smart-cast it to Int.
        val count = shareCount
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        out.writeString(linkUrl)
        out.writeString(showLog)
        // active is stored as 1 or 0, with no presence flag since it cannot be null.
        out.writeInt(if (active) 1 else 0)
        // Availability and Repeat are non-null, so they are written inline with no presence flag.
        availability.writeToParcel(out, flags)
        repeat.writeToParcel(out, flags)
        out.writeString(callLinkType)
        // isAvailable takes two ints. null writes 0 alone, true writes 1,1 and false writes 1,0.
        val available = isAvailable
        if (available == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (available) 1 else 0)
        }
        // user is written as a 0 flag when absent, or as 1 followed by User's own parcel data.
        val linkUser = user
        if (linkUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            linkUser.writeToParcel(out, flags)
        }
        out.writeString(availMessage)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all 18 properties in declaration order and stops at the first mismatch.
     * availability, repeat and user are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MyLinkItemDataConfig) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (uid != other.uid) return false
        if (createdFor != other.createdFor) return false
        if (tag != other.tag) return false
        if (imgUrl != other.imgUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (shareCount != other.shareCount) return false
        if (linkUrl != other.linkUrl) return false
        if (showLog != other.showLog) return false
        if (active != other.active) return false
        if (availability != other.availability) return false
        if (repeat != other.repeat) return false
        if (callLinkType != other.callLinkType) return false
        if (isAvailable != other.isAvailable) return false
        if (user != other.user) return false
        if (availMessage != other.availMessage) return false

        return true
    }

    /**
     * Folds each property into the result with multiplier 31, in the same order as equals. A null
     * property contributes 0 and active contributes 1 or 0, so configs that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + createdFor.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (shareCount?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + showLog.hashCode()
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + availability.hashCode()
        result = 31 * result + repeat.hashCode()
        result = 31 * result + (callLinkType?.hashCode() ?: 0)
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (availMessage?.hashCode() ?: 0)
        return result
    }
}
