/*
 * Turns a live deeplink into landing data by looking up the user named in the URL's last path
 * segment, then choosing room details or a meeting type depending on whether that user is live.
 */
package com.android.shuru.live.beforelive.presentation

import com.android.shuru.live.beforelive.data.LiveLandingData
import com.android.shuru.live.beforelive.data.MeetingTypes
import com.android.shuru.live.beforelive.data.UserHandleResponse
import com.android.shuru.live.util.LiveSelfUser
import com.android.shuru.live.util.getLastPathParam
import com.android.shuru.live.util.getQueryParamValue
import com.android.shuru.live.util.getQueryParams

class BaseLiveLandingViewModelImp(
    private val liveLandingRepository: LiveLandingRepository
): BaseLiveLandingViewModel {
    override var liveLandingData: LiveLandingData? = null

    override lateinit var selfUser: LiveSelfUser

    override suspend fun processLiveDeeplink(url: String) {
        // A URL with no last path segment leaves liveLandingData unchanged.
        val handle = url.getLastPathParam() ?: return
        val src = url.getQueryParamValue("src")
        val response = liveLandingRepository.getUserByHandle(handle)
        // A null lookup also leaves the previous value in place.
        response ?: return
        liveLandingData = checkMeetingType(response, url, src)
    }

    private suspend fun checkMeetingType(response: UserHandleResponse, url: String, src: String?): LiveLandingData {
        if (response.live) {
            return getRoomDetails(response, url)
        }
        // Not live: a src of live-share gives NOT_LIVE, and any other or missing src gives CALL.
        val meetingType = if (src == "live-share") MeetingTypes.Companion.NOT_LIVE else MeetingTypes.Companion.CALL
        return LiveLandingData(userHandleResponse = response, roomDetails = null, meetingType)
    }

    private suspend fun getRoomDetails(
        response: UserHandleResponse,
        url: String
    ): LiveLandingData {
        val userUrl = response.cUrl
        val customUrl = userUrl?.let { it.getLastPathParam() }
        val params = url.getQueryParams().toMutableMap()
        // Adds the self user's uid, overwriting any uid query param; selfUser must be set by now.
        params["uid"] = selfUser.uid
        val roomDetails = liveLandingRepository.getRoomDetails(customUrl, params)
        // A missing or inactive room means NOT_LIVE; otherwise the room's type picks the meeting.
        val meetingType = if(roomDetails?.active == true) MeetingTypes.getMeeting(roomDetails.type) else MeetingTypes.Companion.NOT_LIVE
        return LiveLandingData(userHandleResponse = response, roomDetails = roomDetails, meetingTypes = meetingType)
    }

}
