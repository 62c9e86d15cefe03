/*
 * Registers a user's device push token with the backend, through a service built on each call.
 */
package app.feed.paging

import app.network.ApiClient
import app.resource.Resource
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse

/**
 * Repository MainViewModel builds as `PagerScrollTask()`: registers the device's push token for a
 * user with the backend (`ApiService.updateDevice`), as analytics/UpdateDeviceToken.kt does.
 */
class PagerScrollTask {

    /**
     * This only ever produces a success Resource. A failing request throws to the caller instead
     * of becoming an ERROR Resource, as BaseRepo.safeApiCall would make it.
     */
    suspend fun updateDeviceToken(uid: String, request: OnBoardGuestRequest): Resource<OnBoardGuestResponse> =
        Resource.success(ApiClient.createService("https://api.backend.example").updateDevice(uid, request))
}
