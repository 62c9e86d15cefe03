/*
 * Forwards go-live requests to the repository with the self user's uid and unwraps a success
 * response; any other response yields null.
 */
package com.android.shuru.live.beforelive.presentation

import com.android.shuru.live.beforelive.data.StartMeetingResponse
import com.android.shuru.live.network.Response
import com.android.shuru.live.util.LiveSelfUser

class BaseGoLiveViewModelImp(
    private val goLiveRepository: GoLiveRepository
) : BaseGoLiveViewModel {
    /**
     * Must be assigned before either start method is called, since both read its uid.
     */
    override lateinit var selfUser: LiveSelfUser

    override suspend fun starLive(title: String?): StartMeetingResponse? {
        // Null or blank titles skip the repository call.
        if (title.isNullOrBlank()) return null
        return (goLiveRepository.startMeeting(title, selfUser.uid) as? Response.Success)?.data
    }

    override suspend fun starCall(liveId: String, isAudio: Boolean): StartMeetingResponse? {
        return (goLiveRepository.startCall(selfUser.uid, liveId, isAudio) as? Response.Success)?.data
    }
}
