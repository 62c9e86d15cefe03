/*
 * Contract for starting a live session or a call as the self user; both return the meeting
 * response or null.
 */
package com.android.shuru.live.beforelive.presentation

import com.android.shuru.live.beforelive.data.StartMeetingResponse
import com.android.shuru.live.util.LiveSelfUser

interface BaseGoLiveViewModel {
    var selfUser: LiveSelfUser

    suspend fun starLive(title: String?): StartMeetingResponse?

    suspend fun starCall(liveId: String, isAudio: Boolean = true): StartMeetingResponse?
}
