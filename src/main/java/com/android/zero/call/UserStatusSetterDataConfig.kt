/*
 * Holds a user's online status, the list of reasons and the current reason, mapped from JSON keys
 * by Gson. It is written to a Parcel by hand, and Creator rebuilds it. writeToParcel and
 * createFromParcel must handle the fields in the same order: id, type, status, reasons,
 * currentReason.
 */
package com.android.zero.call

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.UUID

data class UserStatusSetterDataConfig(
    @SerializedName("id")
    override val id: String? = UUID.randomUUID().toString(),

    @SerializedName("ty")
    override val type: String,

    @SerializedName("online")
    val status: Boolean,

    @SerializedName("reasons")
    val reasons: ArrayList<String>?,

    @SerializedName("currentReason")
    val currentReason: String?

) : WidgetDataConfig() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // The Boolean is written as 1 or 0, and createFromParcel reads it back as true for any
        // non-zero value.
        out.writeInt(if (status) 1 else 0)
        out.writeStringList(reasons)
        out.writeString(currentReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserStatusSetterDataConfig> {
        override fun createFromParcel(parcel: Parcel): UserStatusSetterDataConfig {
            return UserStatusSetterDataConfig(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserStatusSetterDataConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatusSetterDataConfig> = Creator()
    }
}
