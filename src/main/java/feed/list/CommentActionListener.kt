package feed.list

import com.android.zero.feed.domain.data.AddCommentArgument

/**
 * Receives page changes and like, report and add-comment actions from the comment list.
 */
interface CommentActionListener {
    fun onPageSelected(oldPosition: Int, newPosition: Int)
    fun onLikeClicked(id: String, type: String)
    fun onReportClicked(id: String, type: String)
    fun onAddComment(parentId: String?, parentType: String?, enabledAnon: Boolean, name: String?, data: AddCommentArgument)
}
