package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

/**
 * Reply of v1/meeting/startMeeting: the app's room id and the media room (roomTPId) the token is
 * asked for. Absent from the first commit; fields are the ones GoLiveRepository's callers read.
 */
@Serializable
data class StartMeetingResponse(
    val active: Boolean = false,
    val roomId: String = "",
    val roomTPId: String = ""
)
