/*
 * Bundles what one paging source needs. The shared scope and the mapper come in through the
 * constructor, and each subclass supplies the remote and local sources as overrides.
 */
package app.feed.paging

import app.feed.cache.PageSource
import app.feed.remote.PageRemoteSource
import app.feed.widget.PageMapper
import kotlinx.coroutines.CoroutineScope

/**
 * What PagingUseCase builds each WidgetPagingDataSource from: the scope the paging flow is cached
 * in, the mapper from server pages to view configs, the remote page source and the local page
 * store that is read first.
 */
abstract class PagingDependencies(val scope: CoroutineScope, val pageMapper: PageMapper) {
    abstract val dataSource: PageRemoteSource?
    abstract val localStore: PageSource<*>?
}
