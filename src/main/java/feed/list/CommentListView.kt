package feed.list

import androidx.recyclerview.widget.RecyclerView
import com.android.zero.feed.domain.data.CommentListArgument

/**
 * Implemented by the screen hosting the comment list.
 */
interface CommentListView {
    fun showLoading()
    fun hideLoading()
    fun getPageResponse(): CommentListArgument
    fun getParentId(): String?
    fun getRecycleView(): RecyclerView
}
