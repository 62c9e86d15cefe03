/*
 * Serializable record holding a user's id, username and auth token.
 */
package com.android.shuru.live.util

import kotlinx.serialization.Serializable

@Serializable
data class LiveSelfUser(
    val uid: String,
    val username: String,
    val authToken: String,
)
