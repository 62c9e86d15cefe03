/*
 * Opens a live session or a call by posting to one shared meeting endpoint, with the caller's uid
 * sent as a header and the session kind picked by the type query parameter. Each method passes the
 * client's Response through unchanged, or wraps any thrown exception in Response.Error, so callers
 * branch on the result instead of catching.
 */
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

        return try {
            // The body is null, so the title travels only as a query parameter next to type=live.
            val result = networkClient.post<StartMeetingResponse>(
                host = "api.backend.example",
                port = PORT_9000,
                paths = listOf("v1", "meeting", "startMeeting"),
                body = null,

                headers = mapOf("uid" to uid),
                queryParams = mapOf(
                    "type" to "live",
                    "title" to title
                )
            )
            result
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun startCall(
        uid: String,
        linkId: String?,
        isVideoCall: Boolean
    ): Response<StartMeetingResponse?> {

        return try {
            // A null linkId makes the !! below throw before any request is sent, and the catch
            // turns that into Response.Error; isVideoCall goes out as the text "true" or "false".
            val result = networkClient.post<StartMeetingResponse?>(
                host = "api.backend.example",
                port = PORT_9000,
                paths = listOf("v1", "meeting", "startMeeting"),
                body = null,

                headers = mapOf("uid" to uid),
                queryParams = mapOf(
                    "type" to "call",
                    "linkId" to linkId!!,
                    "isVideoCall" to isVideoCall.toString(),
                )
            )
            result
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

}
