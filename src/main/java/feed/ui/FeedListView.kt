/*
 * Declares what a feed screen offers its collaborators: pushing paged widget configs into the
 * list, adding comments, logging events, showing toasts or titled messages, and holding a search
 * query.
 */
package feed.ui

import androidx.annotation.StringRes
import androidx.paging.PagingData
import app.feed.navigation.FeedNavigator
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.list.CommentListView

interface FeedListView {
    fun setFilterListener(eventTracker: CommentListView)
    fun addComment(postId: String, commentId: String, text: String?, type: AddCommentArgument)
    fun logEvent(key: String, eventName: String)
    val eventTracker2: FeedNavigator
    fun refresh()
    fun setSearchQuery(query: String)
    val searchQuery: String
    fun isActive(): Boolean
    fun showToast(@StringRes message: Int)
    fun showMessage(title: String, message: String)
    /**
     * Only submitFeed requires non-null data; the two variants below accept null and also carry a
     * refreshComplete flag.
     */
    fun submitFeed(data: PagingData<WidgetViewConfig>)
    fun submitFeedPage(data: PagingData<WidgetViewConfig>?, refreshComplete: Boolean)
    fun submitWidgets(data: PagingData<WidgetViewConfig>?, refreshComplete: Boolean)
}
