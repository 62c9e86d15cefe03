/*
 * Serializable bundle of a user handle response, optional room details and a meeting type, from
 * which a label is derived.
 */
package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

@Serializable
data class LiveLandingData(
    val userHandleResponse: UserHandleResponse,
    val roomDetails: RoomDetails?,
    val meetingTypes: MeetingTypes
) {

    /**
     * Recomputed on every read from meetingTypes alone; roomDetails plays no part.
     */
    val actionText: String
        get() = when (meetingTypes) {
            MeetingTypes.Companion.CALL -> "Make Call"
            MeetingTypes.Companion.LIVE -> "Join Live"
            MeetingTypes.Companion.MEETING -> "Join Meeting"
            MeetingTypes.Companion.NOT_LIVE -> "Not Live"
        }
}
