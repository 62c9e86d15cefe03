package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

/**
 * Reply of v1/user/idFromHandle/{handle}: whether the user is live, their custom call url and
 * name. Absent from the first commit; fields are the ones LiveLandingRepository's callers read.
 */
@Serializable
data class UserHandleResponse(
    val live: Boolean = false,
    val cUrl: String? = null,
    val name: String? = null
)
