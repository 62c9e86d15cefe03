/*
 * On a successful result, asks the owning comment view to refresh this config with the upvote
 * reaction; a failure changes nothing.
 */
package app.feed.widget

import com.android.zero.feed.domain.data.CommentWidgetViewConfig

class UpvoteCommentCallbackCopy(
    private val owner: CommentWidgetView,
    private val config: CommentWidgetViewConfig
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            owner.updateReaction(config, "upvote")
        }
    }
}
