/*
 * Loads a page of comments by passing the request's uri to the remote service's getComment call
 * and returning its reply unchanged.
 */
package app.feed.remote

import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CommentData

import kotlinx.coroutines.CoroutineScope
import app.network.ApiClient

class CommentRemoteSource : PageRemoteSource() {
    override suspend fun fetchPage(request: Request, scope: CoroutineScope): CommentData{
        val uri = request.uri
        // A null request uri throws here, before getComment runs.
        return ApiClient.createService("https://api.service.example")
            .getComment(uri!!);
    }

}
