/*
 * Click handler for a horizontal post's reply bar. It asks the post view's listener to open a
 * nested-comment input for that post.
 */
package app.feed.widget

import android.view.View
import com.android.zero.feed.data.models.MediaPostData
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig

/**
 * Reply bar of a horizontal post: opens the comment input for the post, replying to the comment
 * currently targeted (commentReplyId); with [startAudio] the recording starts at once.
 */
open class HeaderClickListener(
    private val config: HorMediaPostWidgetViewConfig,
    private val data: MediaPostData,
    private val view: HorMediaPostWidgetView,
    private val type: Int,
    private val startAudio: Boolean = false,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // commentReplyId is read at click time, so the reply targets whichever comment is current
        // then. With no listener the tap does nothing, and the audio fields always stay null.
        view.listener?.addComment(
            AddCommentArgument(
                nestedComment = true,
                postId = config.mediaPostWidgetDataConfig.id,
                parentID = view.commentReplyId,
                commentSuggestion = null,
                userData = data.userData,
                audioUrl = null,
                audioDuration = null,
                startAudio = startAudio,
            )
        )
    }
}
