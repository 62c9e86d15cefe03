/*
 * Base for remote sources whose suspending fetchPage turns a Request into a PageResponse;
 * subclasses narrow the return type.
 */
package app.feed.remote

import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.PageResponse

import kotlinx.coroutines.CoroutineScope
import source.BaseSource

abstract class PageRemoteSource :BaseSource(0) {
    abstract suspend fun fetchPage(request: Request, scope: CoroutineScope): PageResponse
}
