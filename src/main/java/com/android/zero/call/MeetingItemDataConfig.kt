/*
 * Holds one meeting entry (id, type, participants, time, title, optional link and call-to-action)
 * and converts it to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, with the same presence flags and user count. If they
 * differ, every later field is misread.
 */
package com.android.zero.call

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.TextData
import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName

data class MeetingItemDataConfig(
    @SerializedName("id") override val id: String,
    @SerializedName("ty") override val type: String,
    @SerializedName("users") val users: ArrayList<User>?,
    @SerializedName("time") val time: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String? = null,
    @SerializedName("cta") val cta: TextData? = null,
) : WidgetDataConfig() {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(type)
        // nullable values are preceded by a 0/1 presence flag
        if (users == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the users so the reader knows how many User records to read
            // back. An empty list writes flag 1 and then size 0, which reads back as an empty list
            // rather than null.
            writeInt(users.size)
            for (user in users) {
                user.writeToParcel(dest, flags)
            }
        }
        writeString(time)
        writeString(title)
        writeString(url)
        if (cta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cta.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MeetingItemDataConfig> {
        /**
         * Reads in the exact write order: id, type, user flag, size and users, time, title, url,
         * cta flag and cta.
         */
        override fun createFromParcel(p: Parcel) = p.run {
            MeetingItemDataConfig(
                readString()!!,
                readString()!!,
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    ArrayList<User>(size).apply {
                        repeat(size) { add(User.CREATOR.createFromParcel(p)) }
                    }
                },
                readString()!!,
                readString()!!,
                readString(),
                if (readInt() != 0) TextData.CREATOR.createFromParcel(p) else null,
            )
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<MeetingItemDataConfig?> =
            Array(size) { null }
    }
}
