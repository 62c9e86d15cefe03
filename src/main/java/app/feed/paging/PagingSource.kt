package app.feed.paging

/**
 * Base of the local page stores (app.feed.cache.PageSource); every subclass passes 0.
 */
abstract class PagingSource(val sourceId: Int)
