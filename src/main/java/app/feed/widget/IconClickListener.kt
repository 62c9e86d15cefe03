package app.feed.widget

import android.view.View
import com.android.zero.feed.data.models.MediaPostData
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig

/** Mic icon of a horizontal post: opens the comment input with audio recording started. */
class IconClickListener(
    private val config: HorMediaPostWidgetViewConfig,
    private val data: MediaPostData,
    private val view: HorMediaPostWidgetView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.listener?.addComment(
            AddCommentArgument(
                nestedComment = true,
                postId = config.mediaPostWidgetDataConfig.id,
                parentID = view.commentReplyId,
                commentSuggestion = null,
                userData = data.userData,
                audioUrl = null,
                audioDuration = null,
                startAudio = true,
            )
        )
    }
}
