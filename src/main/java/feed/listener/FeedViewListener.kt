/*
 * Connects the feed list screen to navigation and to the reaction controller's feed and comment
 * data sources. Comment loading is passed to the parent presenter as an anonymous CommentLoader,
 * while the FeedListener actions are handled here. Work that changes data runs in coroutines
 * started with launchWhenResumed on the lifecycle scope. Each result is pushed back into listView,
 * and a toast is shown when the data source returns null.
 */
package feed.listener

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingData
import androidx.paging.map
import app.feed.navigation.FeedNavigator
import app.feed.reaction.ReactionController
import app.feed.usecase.RemoveByKeyMapper
import app.navigation.NavigationHost
import app.utils.FeedItemType
import com.android.zero.R
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.ReactionRequest
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.list.CommentListView
import feed.ui.FeedListView

class FeedViewListener(
    val listView: FeedListView,
    val scope: LifecycleCoroutineScope,
    val feedNavigator: FeedNavigator,
    val feedViewDataListener: ReactionController
) : CallbackCommentPresenter(
    listView,
    object : CommentLoader {
        /**
         * This loader is built inside the superclass call, so it captures the constructor
         * parameters (scope, listView, feedViewDataListener) instead of reading properties of the
         * instance.
         */
        override fun loadPreviousComments(
            postId: String,
            parentId: String,
            onDataLoaded: (() -> Unit)?
        ) {
            // launchWhenResumed suspends the block while the lifecycle is below RESUMED, so a load
            // started in the background finishes only after the screen resumes.
            scope.launchWhenResumed {
                val result = feedViewDataListener.commentDataSource.loadMoreComments(
                    listView.searchQuery,
                    postId,
                    parentId,
                    true
                )
                // The result is submitted even when it is null; the null case is left to
                // submitWidgets.
                listView.submitWidgets(
                    result,
                    false
                )
                // The completion callback runs only for a non-null result, so a failed load never
                // signals that data arrived.
                result?.let {
                    onDataLoaded?.invoke()
                }
            }

        }

        override fun loadComments(postId: String, parentId: String) {
            scope.launchWhenResumed {
                // Same query, post and parent as the earlier-comments load, but with the flag set
                // to false, and the result goes to submitFeedPage instead of submitWidgets.
                val result = feedViewDataListener.commentDataSource.loadMoreComments(
                    listView.searchQuery,
                    postId,
                    parentId,
                    false
                )
                listView.submitFeedPage(
                    result,
                    false
                )
            }
        }
    },
    feedViewDataListener
),
    FeedListener {

    override fun addComment(mediaAbuse: AddCommentArgument) {
        feedNavigator.openAddCommentSheet(mediaAbuse)
    }

    override fun openVerMediaPost(feedItem: VerMediaPostWidgetViewConfig, isTrue: Boolean, isFalse: Boolean) {
        // Only orientation type 1 opens the post; any other value makes this call do nothing.
        when(feedViewDataListener.feedSettings.listOrientationType){
            1 -> {
                feedNavigator.openPostFeed(feedItem.key, isTrue, true, null, isFalse)
            }
        }
    }

    override fun applyViewState(callback: CommentListView) {
        listView.setFilterListener(callback)
    }

    override fun openProfile() {
        (feedNavigator.baseActivity as? NavigationHost)
            ?.selectTab(R.id.navigation_profile)
    }

    override fun submitComment(stringFeedViewData: AddCommentArgument) {
        feedNavigator.openAddCommentSheet(stringFeedViewData)
    }

    // Calls the post's author (in-app call or dialer, as UserActions decides).
    override fun onCallClick(feedItem: VerMediaPostWidgetViewConfig) {
        // Nothing happens when the post data or its user data is null.
        feedItem.mediaPostWidgetDataConfig.data?.userData?.let {
            app.utils.UserActions.callUser(feedNavigator.baseActivity, it)
        }
    }

    override fun deletePost(itemKey: String) {
        // On success the edited paging data is stored first, so later edits such as reportPost
        // start from it, and then it is submitted and the list refreshed.
        scope.launchWhenResumed {
            val modified =
                feedViewDataListener.feedDataSource.deletePost(itemKey)
            if (modified != null) {
                updatePagingData(modified)
                listView.submitFeed(modified)
                listView.refresh()
            } else {
                listView.showToast(R.string.unable_to_delete)
            }
        }
    }

    override fun reportComment(postId: String, userId: String?, key: String) {
        feedNavigator.openReportAbuseDialog(
            FeedItemType.comment,
            key,
            feedViewDataListener,
            scope,
            if (userId == null) "" else userId, postId
        ) {
        }
    }

    override fun dislikePost(request: ReactionRequest, callback: (Boolean) -> Unit) {
        // The query changes before the request is sent, so it stays changed even if the reaction
        // fails; likePost does the same with "like".
        listView.setSearchQuery("dislike")
        feedViewDataListener.dislikeReaction(request, callback)
    }

    override fun openComments(postId: String, userId: String?) {
        // Here the user id goes in the first argument, where openVerMediaPost passes the post key,
        // and the post id goes in the fourth.
        feedNavigator.openPostFeed(
            userId,
            true,
            true,
            postId,
            false
        )
    }

    override fun deleteComment(postId: String, commentId: String, userId: String) {
        scope.launchWhenResumed {
            val viewData = feedViewDataListener.commentDataSource.deleteComment(
                postId, commentId, userId
            )
            // A null result means the delete failed; otherwise the returned page replaces the
            // shown one.
            if (viewData == null) {
                listView.showToast(R.string.unable_to_delete)
            }
            else{
                listView.submitFeedPage(viewData, false)
            }
        }
    }

    override fun reportPost(feedItem: String) {
        feedNavigator.openReportAbuseDialog(
            FeedItemType.story,
            feedItem,
            feedViewDataListener,
            scope,
            "", "",
        ) {
            // The list is changed only when the dialog reports true.
            if (it) {
                scope.launchWhenResumed {
                    // Each item of the stored paging data is mapped through RemoveByKeyMapper for
                    // the reported key; if no paging data is stored yet, the result is null.
                    val modified = feedViewDataListener.feedDataSource.pagingData?.map(RemoveByKeyMapper(feedItem))
                    if (modified != null) {
                        updatePagingData(modified)
                            listView.submitFeed(modified)
                    }
                    else
                        if(feedItem!="page_loader_feed")
                            listView.showToast(R.string.unable_to_delete)
                }
            }
        }
    }


    override fun likePost(request: ReactionRequest, callback: (Boolean) -> Unit) {
        listView.setSearchQuery("like")
        feedViewDataListener.likeReaction(request, callback)
    }

    // Writing back into the feed data source keeps its pagingData in step with what the list
    // shows, since deletePost and reportPost both read or replace it.
    fun updatePagingData(pagingData: PagingData<WidgetViewConfig>) {
        feedViewDataListener.feedDataSource.pagingData = pagingData
    }


}
