/*
 * Serializable body for the start-session call, pairing a session id with nullable participant
 * ids.
 */
package com.android.shuru.live.inlive.data

import kotlinx.serialization.Serializable

@Serializable
data class StartSessionRequest(
    val sessionId: String,
    val participants: List<String?>?
)
