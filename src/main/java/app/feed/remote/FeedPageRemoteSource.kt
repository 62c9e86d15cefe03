/*
 * Loads a feed page by passing the request's uri to getFeedPage and returning only the
 * pageResponse part of the reply.
 */
package app.feed.remote

import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.FeedPageResponse

import kotlinx.coroutines.CoroutineScope
import app.network.ApiClient

class FeedPageRemoteSource : PageRemoteSource() {
    override suspend fun fetchPage(request: Request, scope: CoroutineScope): FeedPageResponse{
        // A null request uri throws before the call.
        return ApiClient.createService("https://api.service.example")
            .getFeedPage(request.uri!!).pageResponse;
    }

}
