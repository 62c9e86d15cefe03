package app.feed.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.feed.paging.WidgetPagingDataSource
import app.feed.paging.PagingDependencies
import com.android.zero.common.base.data.Request
import com.android.zero.feed.domain.data.WidgetViewConfig
import kotlinx.coroutines.flow.Flow

/**
 * Use case for handling pagination data flow with Paging 3.
 */
abstract class PagingUseCase(
    val pagingSource: PagingDependencies
) {

    /**
     * Returns a flow of PagingData for the given request.
     * The query, reset and item-count arguments are not used.
     * @param request The request object for network/data source.
     * @return Flow of PagingData, cached in the dependencies' scope.
     */
    fun createPagingFlow(
        query: String?,
        request: Request,
        reset: Boolean = false,
        totallItems: Int = 0
    ): Flow<PagingData<WidgetViewConfig>> {
        // Each invalidation builds a fresh FeedPagingSource from the same request. Pages hold 10
        // items, and the next load starts once the user is within 3 items of the loaded end.
        // cachedIn lets several collectors share one load, kept for the life of the dependencies'
        // scope.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 3
            ),
            pagingSourceFactory = {
                WidgetPagingDataSource(
                    request, pagingSource.pageMapper, pagingSource.scope,
                    pagingSource.dataSource, pagingSource.localStore
                )
            }
        ).flow.cachedIn(pagingSource.scope)
    }
}
