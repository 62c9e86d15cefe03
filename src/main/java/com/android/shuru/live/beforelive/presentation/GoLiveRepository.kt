package com.android.shuru.live.beforelive.presentation

import com.android.shuru.live.beforelive.data.StartMeetingResponse
import com.android.shuru.live.network.NetworkClient
import com.android.shuru.live.network.PORT_9000
import com.android.shuru.live.network.Response

class GoLiveRepository(private val networkClient: NetworkClient) {

    suspend fun startMeeting(
        title: String,
        uid:String
    ): Response<StartMeetingResponse> {

        // Any Exception from the request is wrapped as Response.Error, so callers never see a
        // thrown failure.
        return try {
            val result = networkClient.post<StartMeetingResponse>(
                domain = "api.backend.example",
                port = PORT_9000,
                path = listOf("v1", "meeting", "startMeeting"),

                headers = mapOf("uid" to uid),
                queryParams = mapOf(
                    "type" to "live",
                    "title" to title
                )
            )
            Response.Success(result)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /**
     * Uses the same startMeeting endpoint as a live meeting; "type" set to "call" selects the call
     * flow.
     */
    suspend fun startCall(
        uid: String,
        linkId: String?,
        isVideoCall: Boolean
    ): Response<StartMeetingResponse?> {

        return try {
            val result = networkClient.post<StartMeetingResponse?>(
                domain = "api.backend.example",
                port = PORT_9000,
                path = listOf("v1", "meeting", "startMeeting"),

                headers = mapOf("uid" to uid),
                queryParams = mapOf(
                    "type" to "call",
                    "linkId" to linkId!!,
                    "isVideoCall" to isVideoCall.toString(),
                )
            )
            Response.Success(result)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

}
