package com.android.zero.onboard.models

import com.google.gson.annotations.SerializedName

/**
 * Guest registration and device-token body: the push token, the advertising id and the guest id.
 */
data class OnBoardGuestRequest(
    @SerializedName("firebaseToken") val firebaseToken: String?,
    @SerializedName("aaid") val aaid: String?,
    @SerializedName("guestId") val guestId: String?
)
