/*
 * Base for page sources: a PagingSource built with 0 whose subclasses load one page per request,
 * or null.
 */
package app.feed.cache

import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.PageResponse
import kotlinx.coroutines.CoroutineScope
import app.feed.paging.PagingSource

abstract class PageSource<PageType : PageResponse> : PagingSource(0) {
    abstract suspend fun load(request: Request, coroutineScope: CoroutineScope): PageType?
}
