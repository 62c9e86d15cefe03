/*
 * Serializable holder for one participant's user id, which may be null.
 */
package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

@Serializable
data class Participants(
    val user_id: String?
)
