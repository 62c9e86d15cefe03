/*
 * Tells the backend when a live session starts and ends in the room held by StartLiveIntent. Both
 * calls post through NetworkClient and reduce the reply to a Boolean. Both read
 * StartLiveIntent.liveSelfUser with !!, so it must be set before either call or a
 * NullPointerException is thrown.
 */
package com.android.shuru.live.inlive.data

import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.network.NetworkClient
import com.android.shuru.live.network.PORT_9000
import com.android.shuru.live.network.Response
import com.android.shuru.live.util.randomId

class InLiveRepository(
    private val networkClient: NetworkClient
) {
    private val sessionId: String = randomId

    /**
     * Sends the given sessionId and participant list with the uid and token headers, and returns
     * true only on a Success whose data is non-null.
     */
    suspend fun markStartSession(participants: List<String>, sessionId: String): Boolean {
        val response = networkClient.post<String>(
            host = "api.backend.example",
            port = PORT_9000,
            paths = listOf("v1", "meeting", "startSession", StartLiveIntent.roomId),
            headers = mapOf("uid" to StartLiveIntent.liveSelfUser!!.uid, "token" to StartLiveIntent.liveSelfUser!!.authToken),
            body = StartSessionRequest(sessionId, participants)
        )

        return when (response) {
            is Response.Success -> response.data != null
            else -> false
        }
    }

    /**
     * Sends only the uid header and no body.
     */
    suspend fun markEndSession(): Boolean {
        val response = networkClient.post<String>(
            host = "api.backend.example",
            port = PORT_9000,
            paths = listOf("v1", "meeting", "endSession", StartLiveIntent.roomId),
            headers = mapOf("uid" to StartLiveIntent.liveSelfUser!!.uid),
            body = null
        )

        return when (response) {
            is Response.Success -> response.data != null
            else -> false
        }
    }
}
