/*
 * Forwards both comment-loading requests to an optional CommentLoader, and drops them silently
 * when the loader is null; liking and disliking still go through the base class.
 */
package feed.listener

import app.feed.reaction.ReactionController
import feed.ui.FeedListView

open class CallbackCommentPresenter(
    view: FeedListView,
    val callback: CommentLoader?,
    commentRepository: ReactionController
) : CommentPresenterBase(view, commentRepository) {

    override fun loadPreviousComments(postId: String, parentId: String, onDataLoaded: (() -> Unit)?) {
        callback?.loadPreviousComments(postId, parentId, onDataLoaded)
    }

    override fun loadComments(postId: String, parentId: String) {
        callback?.loadComments(postId, parentId)
    }
}
