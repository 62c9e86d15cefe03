package com.android.zero.onboard.models

import com.google.gson.annotations.SerializedName

/**
 * A phone contact sent with the contact sync and listed to invite.
 */
data class SyncContactData(
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("countryCode") val countryCode: String?
) {
    /** First letters of the first two words of the name, for the avatar. */
    val initials: String
        get() = name.orEmpty().split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
}
