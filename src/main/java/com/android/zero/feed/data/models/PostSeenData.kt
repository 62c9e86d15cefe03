/*
 * Holds the users who viewed a post plus an optional next value, parcelled with a presence flag
 * ahead of the list so that a null list and an empty list stay distinct. next has no
 * SerializedName, so Gson maps it by its property name.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Data model for post viewer details
 */
data class PostSeenData(

    @SerializedName("users")
    val users: List<User>?,

    val next: String? = null

) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Presence flag, then the size and each user
            if (users == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size tells CREATOR how many User records follow; two users, for example,
                // write flag 1, size 2, then both users.
                writeInt(users.size)
                users.forEach { element -> element.writeToParcel(out, flags) }
            }
            writeString(next)
        }
    }

    override fun toString(): String {
        return buildString {
            append("PostSeenData(")
            append("users=$users, next=$next)")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostSeenData> {
            override fun createFromParcel(parcel: Parcel): PostSeenData {
                // A flag of 0 yields null; otherwise the list is sized up front and filled with
                // size users in order, and next is read only after them.
                val users = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    ArrayList<User>(size).apply {
                        repeat(size) { add(User.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return PostSeenData(
                    users = users,
                    next = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PostSeenData>(size)
        }
    }
}
