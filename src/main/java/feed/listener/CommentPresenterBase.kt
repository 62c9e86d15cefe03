/*
 * Base presenter that turns like and dislike taps on a comment into ReactionRequests for the
 * ReactionController, and leaves loading of comment pages to subclasses.
 */
package feed.listener

import app.feed.reaction.ReactionController
import com.android.zero.feed.domain.data.ReactionRequest
import feed.ui.FeedListView

abstract class CommentPresenterBase(
    val view: FeedListView,
    val commentRepository: ReactionController
) : ViewListenerBase() {

    fun likeComment(commentId: String, postId: String, callback: (Boolean) -> Unit) {
        // Like and dislike build the request the same way, from the comment id, the post id and
        // false; only the controller method differs, and the callback receives the controller's
        // Boolean outcome.
        commentRepository.likeReaction(
            ReactionRequest(
                commentId, postId, false
            ), callback)
    }

    fun dislikeComment(commentId: String, postId: String, callback: (Boolean) -> Unit) {
        commentRepository.dislikeReaction(ReactionRequest(commentId, postId, false), callback)
    }

    /**
     * A null onDataLoaded means the caller needs no notice when the page arrives.
     */
    abstract fun loadPreviousComments(postId: String, parentId: String, onDataLoaded: (() -> Unit)?)

    abstract fun loadComments(postId: String, parentId: String)
}
