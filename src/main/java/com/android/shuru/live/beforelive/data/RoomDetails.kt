/*
 * Holds one room's state, host, title, participants, count and timestamps as an immutable record
 * that kotlinx.serialization can encode and decode.
 */
package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomDetails(
    val active: Boolean,
    val roomId: String,
    val roomTPId: String,
    val type: String,
    val title: String,
    val hostId: String,
    val participants: List<Participants>,
    val pCount: Int,
    val callerIndex: Int,
    val created: Long,
    val startedAt: Long
)
