/*
 * Gson model for a success flag with an accompanying message.
 */
package com.android.zero.callcall.models

import com.google.gson.annotations.SerializedName

class GenericResponse(
    @SerializedName("success")
    val success: Boolean, @SerializedName("message")
    val message: String
)
