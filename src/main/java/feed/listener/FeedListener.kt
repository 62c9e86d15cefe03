/*
 * Callbacks the feed UI raises for post and comment actions: adding, submitting, deleting and
 * reporting comments, opening posts, profiles and comment threads, calling an author, deleting and
 * reporting posts, and liking or disliking posts.
 */
package feed.listener

import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.ReactionRequest
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import feed.list.CommentListView

interface FeedListener : ViewListener {

    fun addComment(mediaAbuse: AddCommentArgument)

    fun openVerMediaPost(
        feedItem: VerMediaPostWidgetViewConfig,
        byRecycler: Boolean,
        isFalse: Boolean
    )

    fun applyViewState(callback: CommentListView)

    fun openProfile()

    fun submitComment(stringFeedViewData: AddCommentArgument)

    fun onCallClick(feedItem: VerMediaPostWidgetViewConfig)

    fun deletePost(itemKey: String)

    fun reportComment(postId: String, userId: String?, key: String)

    /**
     * Reactions report their result through the Boolean callback rather than a return value, so
     * the caller must update its UI inside that callback.
     */
    fun dislikePost(request: ReactionRequest, callback: (Boolean) -> Unit)

    fun openComments(postId: String, userId: String?)

    fun deleteComment(postId: String, commentId: String, userId: String)

    fun reportPost(feedItem: String)

    fun likePost(request: ReactionRequest, callback: (Boolean) -> Unit)

}
