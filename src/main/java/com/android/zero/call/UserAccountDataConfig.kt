/*
 * Holds one stored account: its auth token and user, plus the multiple flag passed on when the
 * user is saved. id falls back to a fresh random UUID when none is supplied.
 */
package com.android.zero.call

import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.User
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class UserAccountDataConfig(
    @SerializedName("id")
    override val id: String ?= UUID.randomUUID().toString(),
    @SerializedName("ty")
    override val type: String,
    @SerializedName("token")
    val authToken: String,
    @SerializedName("user_data")
    val user: User,
    @SerializedName("multiple")
    var multiple: Boolean = false
) : WidgetDataConfig()
