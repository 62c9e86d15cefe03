/*
 * Gson model for a token response, with success held as a string.
 */
package com.android.zero.callcall.models

import com.google.gson.annotations.SerializedName

data class HMsAuthToken(
    @SerializedName("success")
    val success: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("token")
    val token: String
)
