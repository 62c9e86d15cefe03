/*
 * Gson model tying a captcha id to a link id and creation string.
 */
package com.android.zero.callcall.models

import com.google.gson.annotations.SerializedName

data class Captcha(
    @SerializedName("captchaId")
    val captchaId: String,
    @SerializedName("linkId")
    val linkId: String,
    @SerializedName("created")
    val created: String
)
