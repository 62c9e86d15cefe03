/*
 * Serializable pair of a nullable url string and a LiveSelfUser.
 */
package com.android.shuru.live.beforelive.data

import com.android.shuru.live.util.LiveSelfUser
import kotlinx.serialization.Serializable

@Serializable
data class LiveLandingIntent(
    val url: String?,
    val selfUser: LiveSelfUser
)
