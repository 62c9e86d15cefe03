package app.feed.reaction

import app.feed.usecase.CommentUseCase
import app.feed.usecase.FeedUseCase
import app.feed.usecase.MapUseCase
import app.feed.usecase.PostReactionFetch
import app.feed.usecase.ReactionUseCase
import app.feed.usecase.RemoveReactionFetch
import com.android.zero.feed.domain.data.ListOrientation
import com.android.zero.feed.domain.data.ReactionRequest
import feed.listener.CameraChangeChannel
import kotlinx.coroutines.launch

/**
 * Sends like and dislike reactions through the reaction use case's scope.
 */
class ReactionController (
    val feedDataSource: FeedUseCase,
    val commentDataSource: CommentUseCase,
    private val reactionUseCase: ReactionUseCase,
    mapUseCase: MapUseCase,
    val feedSettings: ListOrientation,
    val cameraChannel: CameraChangeChannel,

    ) {

    /**
     * Posts a reaction and reports the outcome to [listener].
     */
    fun likeReaction(request:ReactionRequest, listener: (Boolean) -> Unit)
    {
        // The call returns at once; the request runs on the reaction use case's scope, so the
        // listener is invoked later and the scope's cancellation cancels the request.
        reactionUseCase.scope.launch {
            // Only constructs the fetch object inside the coroutine; any network work comes from
            // its constructor, since nothing else is called on it.
            PostReactionFetch(
                reactionUseCase,
                request,
                listener
            )()
        }
    }

    /**
     * Removes a reaction and reports the outcome to [listener].
     */
    fun dislikeReaction(request:ReactionRequest, listener: (Boolean) -> Unit)
    {
        // Same shape as likeReaction, so removal is also asynchronous and outlives this controller
        // if the scope does.
        reactionUseCase.scope.launch {
            RemoveReactionFetch(
                reactionUseCase,
                request,
                listener
            )()
        }
    }
}
