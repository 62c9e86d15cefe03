/*
 * Declares a Retrofit endpoint that POSTs a StoryRequest as the request body to /v1/post and
 * decodes the reply into MediaPostWidgetDataConfig.
 */
package network.api

import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import retrofit2.http.Body
import retrofit2.http.POST

interface MediaPostService {
    @POST("/v1/post")
    suspend fun fetchMediaPost(@Body storyRequest: StoryRequest): MediaPostWidgetDataConfig
}
