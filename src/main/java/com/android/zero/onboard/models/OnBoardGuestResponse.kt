package com.android.zero.onboard.models

import com.google.gson.annotations.SerializedName

/**
 * The guest session the backend hands out: its uid and auth token.
 */
data class OnBoardGuestResponse(
    @SerializedName("uid") val uid: String?,
    @SerializedName("token") val token: String?
)
