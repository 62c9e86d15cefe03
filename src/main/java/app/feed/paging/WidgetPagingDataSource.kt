/*
 * Feeds widget pages to the Paging library. Each load takes its key, or initialRequest on the
 * first load, and gets a response from primarySource or else fallbackSource. It maps that
 * response, skips forward past pages with no widgets, and returns the page it lands on with that
 * page's previous and next links as keys. Any failure becomes LoadResult.Error.
 */
package app.feed.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.feed.cache.PageSource
import app.feed.remote.PageRemoteSource
import app.feed.widget.PageMapper
import app.utils.AnalyticsFacade
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.PageResponse
import com.android.zero.feed.domain.data.WidgetViewConfig
import kotlinx.coroutines.CoroutineScope

class WidgetPagingDataSource(
    private val initialRequest: Request?,
    private val serverResponseParser: PageMapper,
    private val scope: CoroutineScope,
    private val fallbackSource: PageRemoteSource?,
    private val primarySource: PageSource<*>?,
    keyReuseSupported: Boolean = true
) : PagingSource<Request, WidgetViewConfig>() {

    override val keyReuseSupported: Boolean = keyReuseSupported

    /** A refresh starts again from initialRequest. */
    override fun getRefreshKey(state: PagingState<Request, WidgetViewConfig>): Request? = null

    /**
     * A cache hit wins and a miss falls back to fetchPage. With no fallback the result is null,
     * and load's !! turns that into an Error.
     */
    suspend fun getResponse(
        fallbackSource: PageRemoteSource?,
        cacheSource: PageSource<*>?,
        request: Request,
        scope: CoroutineScope
    ): PageResponse? {
        if (cacheSource != null) {
            cacheSource.load(request, scope)?.run { return this }
        }
        fallbackSource?.run {
            return fetchPage(request, scope)
        }
        return null
    }

    override suspend fun load(params: LoadParams<Request>): LoadResult<Request, WidgetViewConfig> {
       // If initialRequest is also null, uri!! throws and the catch returns an Error.
       val uri = params.key ?: initialRequest
       return try {
            var response =
                serverResponseParser.mapResponse(
                    getResponse(
                        fallbackSource = fallbackSource,
                        cacheSource = primarySource,
                        request = uri!!,
                        scope = scope
                    )!!
                )!!

            // Keep following the next link while a page comes back without widgets
            while (response.widgetList.isEmpty() && !response.next.isNullOrEmpty()) {
                // Example: the requested page has no widgets and next "p2"; "p2" comes back with
                // three widgets, so the loop ends and those three are returned. An empty page with
                // no next link is returned empty.
                response =
                    serverResponseParser.mapResponse(
                        getResponse(
                            fallbackSource = fallbackSource,
                            cacheSource = primarySource,
                            request = Request(response.next),
                            scope = scope
                        )!!
                    )!!
            }

            // Keys come from the last page fetched. A null or empty link gives a null key, which
            // ends paging in that direction.
            LoadResult.Page(
                response.widgetList,
                if (response.previous.isNullOrEmpty()) null else Request(
                    response.previous
                ),
                if (response.next.isNullOrEmpty()) null else Request(response.next)
            )

        } catch (e: Exception) {
            // Logs the key that started this load, even when a later skipped-to page is the one
            // that failed.
            AnalyticsFacade.analytics.logAction("API_ERROR", uri?.uri)
            LoadResult.Error(e)
        }
    }
}
