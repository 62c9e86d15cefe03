/*
 * Retrofit interface for the onboarding calls; each is a suspend function returning the parsed
 * body and throwing on a non-2xx reply.
 */
package app.onboard.api

import com.android.zero.feed.data.models.AppConfigModel
import com.android.zero.onboard.models.LoginUserRequest
import com.android.zero.onboard.models.LoginUserResponse
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Onboarding endpoints of the backend: app config, guest registration and login.
 */
interface OnBoardApi {
    /**
     * The leading slash resolves each path from the host root, ignoring any path in the base URL.
     */
    @GET("/v1/appConfig")
    suspend fun fetchAppConfig(): AppConfigModel

    /**
     * status goes out as the "type" query parameter.
     */
    @POST("/v1/user/login")
    suspend fun loginUser(@Body request: LoginUserRequest, @Query("type") status: String): LoginUserResponse

    @POST("/v1/user/guest")
    suspend fun postRegisterUser(@Body request: OnBoardGuestRequest): OnBoardGuestResponse
}
