/*
 * Keeps each post's comment list as Paging data and rewrites it after each server call that
 * deletes, loads or posts a comment. Each post's PagingData lives in pagesByKey and is created
 * empty on first use by pagingDataFor. Each change maps or extends that stream, and deleteComment
 * and postComment store the result back so the next change builds on it. Replies sit in a nested
 * list inside a parent comment's data, and ensureCommentData creates that list before it is
 * edited. CommentStore records which comment ids are already shown, so later loads skip them.
 */
package app.feed.usecase

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import v4.AppContextHolder
import app.feed.paging.CommentRepository
import app.network.ApiClient
import app.network.BaseRemoteDataSource
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CommentData
import com.android.zero.feed.data.models.CommentWidgetDataConfig
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.CommentStore
import com.android.zero.feed.domain.data.CommentWidgetViewConfig
import com.android.zero.feed.domain.data.DeleteCommentRequest
import com.android.zero.feed.domain.data.EmptyWidgetViewConfig
import com.android.zero.feed.domain.data.ListOrientation
import com.android.zero.feed.domain.data.PostCommentRequest
import com.android.zero.feed.domain.data.WidgetViewConfig
import data.json.JsonMapper
import kotlinx.coroutines.CoroutineScope

/**
 * listOrientation goes into each view config that postComment builds for a new comment.
 */
class CommentUseCase(
    private val viewModelScope: CoroutineScope,
    private val repository: CommentRepository,
    private val commentStore: CommentStore,
    private val listOrientation: ListOrientation
) : PagingUseCase(repository) {

    companion object {
        /**
         * Mutates the given config so its reply holder is non-null and returns that holder. A null
         * commentData becomes CommentData with an empty list and null cursors. A null or empty
         * data list is swapped for a fresh ArrayList, while a list with entries is kept as it is.
         */
        private fun ensureCommentData(config: CommentWidgetViewConfig): CommentData {
            if (config.commentWidgetDataConfig.commentData == null) {
                config.commentWidgetDataConfig.commentData = CommentData(ArrayList(), null, null)
            } else {
                if (config.commentWidgetDataConfig.commentData?.data.isNullOrEmpty())
                    config.commentWidgetDataConfig.commentData?.data = ArrayList()
            }
            return config.commentWidgetDataConfig.commentData!!
        }
    }

    /**
     * Deletes on the server first and edits the local list only when that call reports success;
     * otherwise it returns null. A top-level comment is matched by view-config key and blanked
     * into EmptyWidgetViewConfig. A reply is removed from the nested list of the item whose key is
     * parentKey.
     */
    suspend fun deleteComment(
        postId: String, parentKey: String, commentId: String
    ): PagingData<WidgetViewConfig>? {
        val result = BaseRemoteDataSource.asynDeleteComment(
            DeleteCommentRequest(
                postId, commentId
            )
        )
        if (result) {
            return pagingDataFor(postId).map {
                if (it is CommentWidgetViewConfig && commentId == it.key) {
                    return@map EmptyWidgetViewConfig()
                } else if (it is CommentWidgetViewConfig && parentKey == it.key) {
                    val currentData = ensureCommentData(it)
                    val comment =
                        currentData.data?.firstOrNull { commentWidgetDataConfig -> commentWidgetDataConfig.id == commentId }
                    if (comment != null)
                        currentData.data?.remove(comment)
                    // The item's copy is emitted in its place when non-null, else the item itself.
                    it.copy ?: it
                } else it
            }.also {
                pagesByKey[postId] = it
            }
        }
        return null
    }

    /**
     * Holds the PagingData for each post id. Each map or insertSeparators call wraps the previous
     * data, so a result stored here is what the next edit for that post starts from.
     */
    val pagesByKey = HashMap<String?, PagingData<WidgetViewConfig>>()

    /**
     * Returns the cached stream for key, putting PagingData.empty() in first when none exists, so
     * the result is never null.
     */
    private fun pagingDataFor(key: String): PagingData<WidgetViewConfig> {
        if (pagesByKey[key] == null) {
            pagesByKey[key] = PagingData.empty()
        }
        return pagesByKey[key]!!
    }

    /**
     * Fetches a page of replies from url and appends them under the comment whose data id is
     * parentId. It returns null when the response is null or empty. With clearExisting, the
     * parent's previous cursor, its ids in commentStore and its reply list are cleared first.
     */
    suspend fun loadMoreComments(
        postId: String, parentId: String, url: String, clearExisting: Boolean
    ): PagingData<WidgetViewConfig>? {
        val uri = Request(url).uri
        val response = ApiClient.createService("https://api.backend.example")
            .getComment(uri!!)
        if (response != null && !response.data.isNullOrEmpty()) {
            return pagingDataFor(postId).map {
                if (it is CommentWidgetViewConfig && it.commentWidgetDataConfig.id == parentId) {
                    val currentData = ensureCommentData(it)
                    if (clearExisting) {
                        currentData.previousData = null
                        commentStore.clearList(currentData.allCommentIds)
                        currentData.data?.clear()
                    }
                    response.data!!.forEach { commentWidgetDataConfig ->
                        if (!commentStore.commentExisted(commentWidgetDataConfig.id) || clearExisting) {
                            commentStore.addComment(commentWidgetDataConfig.id)
                            currentData.data?.add(commentWidgetDataConfig)
                        }
                    }
                    currentData.nextData = response.nextData
                    it.copy as WidgetViewConfig
                } else it
            }
        }
        return null
    }

    /**
     * Sends the comment, then inserts it locally without refetching. With no commentId in the
     * request it becomes a top-level comment; otherwise it becomes a reply under the comment with
     * that id. Any exception, including one from the network call, ends in null.
     */
    suspend fun postComment(
        postId: String, postCommentRequest: PostCommentRequest
    ): PagingData<WidgetViewConfig>? {
        try {
            val response = ApiClient.createService("https://api.backend.example").addComment(
                postId = postCommentRequest.postId, data = postCommentRequest
            )
            val commentId = response.id
            val commentString = postCommentRequest.text
            val preference = AppContextHolder.context.getSharedPreferences(
                "USER_PREF", Context.MODE_PRIVATE
            )
            val user = preference.getString("user_object", "")
            // The author is the user parsed from the JSON stored under user_object. When that
            // string is missing or empty, the comment has no user data.
            val userMe = if (!user.isNullOrEmpty()) {
                JsonMapper.fromJson(user, User::class.java)
            } else {
                null
            }
            val commentWidgetDataConfig = CommentWidgetDataConfig(
                id = commentId,
                type = "comment",
                created = AppContextHolder.context.getString(R.string.moments_ago),
                userData = userMe,
                text = commentString,
                mediaItems = postCommentRequest.mediaItemsFromStoryRequestItems
            )
            commentWidgetDataConfig.storyId = postCommentRequest.postId // the post a delete or report names
            // Insert the new comment locally
            val commentWidgetViewConfig = CommentWidgetViewConfig(
                commentWidgetDataConfig, listOrientation = listOrientation
            )
            // Recording the id makes loadMoreComments skip this comment if a later page returns it
            // again.
            commentStore.addComment(commentId)
            return if (postCommentRequest.commentId == null) {
                // The new comment is inserted after every item whose typeInt is 101, including the
                // last item, because before is non-null there.
                pagingDataFor(postId).insertSeparators { before, _ ->
                    if (before?.typeInt == 101) {
                        commentWidgetViewConfig
                    } else {
                        null
                    }
                }.also {
                    pagesByKey[postId] = it
                }
            } else {
                pagingDataFor(postId).map {
                    if (it is CommentWidgetViewConfig && it.commentWidgetDataConfig.id == postCommentRequest.commentId) {
                        // The reply is appended to the copy's nested list, which is created if
                        // missing, and the copy replaces the parent.
                        val copyData = it.copy as CommentWidgetViewConfig
                        //create/add comment data
                        val commentDataList = ensureCommentData(copyData).data
                        commentDataList!!.add(commentWidgetDataConfig)
                        //create/add comment data ends
                        copyData
                    } else it
                }.also {
                    pagesByKey[postId] = it
                }
            }
        } catch (e: Exception) {
        }
        return null
    }
}
