/*
 * Sets up paged loading of a post's comments by giving the shared paging base a remote comment
 * source and its own in-memory page store. The scope and mapper go straight to the base class, and
 * listOrientation stays readable by callers.
 */
package app.feed.paging

import app.feed.cache.InMemoryPageSource
import app.feed.remote.CommentRemoteSource
import app.feed.widget.PageMapper
import com.android.zero.feed.data.models.CommentData
import com.android.zero.feed.domain.data.ListOrientation
import kotlinx.coroutines.CoroutineScope

/**
 * Comment pages of a post: fetched from the comment service, or read from pages stored here first.
 */
class CommentRepository(
    scope: CoroutineScope,
    mapper: PageMapper,
    val listOrientation: ListOrientation
) : PagingDependencies(scope, mapper) {
    override val dataSource = CommentRemoteSource()
    /**
     * A fresh store per repository, so stored comment pages are never shared between instances.
     */
    override val localStore = InMemoryPageSource<CommentData>()
}
