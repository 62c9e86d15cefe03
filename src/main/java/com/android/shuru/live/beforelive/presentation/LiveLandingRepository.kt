/*
 * Fetches a room's details and a user record by handle from the backend on PORT_9000, using GET
 * requests through the injected NetworkClient. getRoomDetails takes the body as a String and
 * decodes it into RoomDetails with the shared json instance. getUserByHandle has the client return
 * UserHandleResponse directly. Both return null for any response other than Response.Success.
 */
package com.android.shuru.live.beforelive.presentation

import com.android.shuru.live.beforelive.data.RoomDetails
import com.android.shuru.live.beforelive.data.UserHandleResponse
import com.android.shuru.live.network.NetworkClient
import com.android.shuru.live.network.PORT_9000
import com.android.shuru.live.network.Response
import com.android.shuru.live.network.json
import io.ktor.http.HttpMethod
import kotlinx.serialization.decodeFromString

class LiveLandingRepository(private val networkClient: NetworkClient) {

    suspend fun getRoomDetails(
        meetignId: String?,
        headers: Map<String, String>?,
    ): RoomDetails? {
        // A null meetignId still sends the request, with an empty last path segment. The caller's
        // headers are passed through as given.
        val response = networkClient.request<String>(
            host = "backend.example",
            port = PORT_9000,
            components = listOf("v1", "meeting", "getRoomDetails", meetignId ?: ""),
            headers = headers,
            queryParams = null,
            body = null,
            method = HttpMethod.Get,
        )

        // A failed request yields null without decoding.
        return when (response) {
            is Response.Success -> response.data
            else -> null
        }?.let { json.decodeFromString<RoomDetails?>(it) }
    }

    suspend fun getUserByHandle(
        handleName: String?,
    ): UserHandleResponse? {

        // Unlike getRoomDetails, the headers are fixed here to a single uid entry. A null
        // handleName becomes an empty path segment.
        val response = networkClient.request<UserHandleResponse>(
            host = "backend.example",
            port = PORT_9000,
            components = listOf("v1", "user", "idFromHandle", handleName ?: ""),
            headers = mapOf(
                "uid" to "YOUR_USER_UID"
            ),
            queryParams = null,
            body = null,
            method = HttpMethod.Get,
        )

        return when (response) {
            is Response.Success -> response.data

            else -> {
                null
            }
        }
    }

}
