package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

/**
 * Reply of v1/user/idFromHandle/{handle}: whether the user is live, their custom call url and
 * name. Absent from the first commit; fields are the ones LiveLandingRepository's callers read.
 * "live" is required: a not-found reply has none, so it does not decode and the repository gives null.
 */
@Serializable
data class UserHandleResponse(
    val live: Boolean,
    val cUrl: String? = null,
    val name: String? = null
)
