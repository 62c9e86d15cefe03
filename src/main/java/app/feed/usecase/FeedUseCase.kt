/*
 * Deletes a feed post on the server and, on success, returns the cached feed stream with that
 * post's item blanked out by RemoveByKeyMapper.
 */
package app.feed.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.feed.paging.FeedRepository
import app.network.BaseRemoteDataSource
import com.android.zero.feed.domain.data.WidgetViewConfig
import kotlinx.coroutines.CoroutineScope

class FeedUseCase(
    private val viewModelScope: CoroutineScope,
    val repository: FeedRepository
) : PagingUseCase(repository) {

    /**
     * deletePost maps this stream. While it is null, the server delete still runs but null is
     * returned.
     */
    var pagingData: PagingData<WidgetViewConfig>? = null

    suspend fun deletePost(postId: String): PagingData<WidgetViewConfig>? {
        val result = BaseRemoteDataSource.asynDeletePost(postId = postId)
        if (result) {
            pagingData?.let {
                return@deletePost it.map(RemoveByKeyMapper(postId))
            }
        }
        return null
    }
}
