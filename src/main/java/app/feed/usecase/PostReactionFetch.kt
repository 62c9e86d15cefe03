package app.feed.usecase

import app.network.BaseRemoteDataSource
import com.android.zero.feed.domain.data.ReactionRequest

/**
 * Posts a reaction and reports to the callback whether it succeeded.
 */
class PostReactionFetch(
    private val repository: ReactionUseCase,
    private val request: ReactionRequest,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val done = BaseRemoteDataSource.asyncPostReaction(request)
            // The callback runs inside the try, so if it throws after success it is called again
            // with false.
            callback(done)
        } catch (e: Exception) {
            callback(false)
        }
    }
}
