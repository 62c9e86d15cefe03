/*
 * Serializable wrapper holding one LiveSelfUser, encodable through kotlinx.serialization.
 */
package com.android.shuru.live.beforelive.data

import com.android.shuru.live.util.LiveSelfUser
import kotlinx.serialization.Serializable

@Serializable
data class GoLiveIntent(
    val selfUser: LiveSelfUser
)
