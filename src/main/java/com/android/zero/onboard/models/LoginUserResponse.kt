package com.android.zero.onboard.models

import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName

/**
 * A signed-in user: the auth token, the user and whether the number holds several accounts.
 */
data class LoginUserResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("user_data") val user_data: User?,
    @SerializedName("multiple") val multiple: Boolean?
)
