/*
 * Shows one media post in a view that fills its parent, with a vertical RecyclerView for the post
 * and its comments, a reply bar and the signed-in user's avatar. updateListener has to run before
 * updateView, because updateView stores the config and then hands this view to the FeedListener
 * through applyViewState. getPageResponse builds the list data by putting a copy of the post at
 * the head of the post's comment data. commentReplyId holds the id a new reply is aimed at: the
 * post id after each bind or on the first page, or the replyId last given to onAddComment.
 */
package app.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoryItemBinding5
import extensions.isValid
import app.utils.AppPreferences
import app.utils.DividerItemDecoration2
import app.utils.applyBackground
import app.utils.createBackground
import app.utils.createSizedDrawable
import app.utils.viewDpToPx
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CommentData
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.CommentListArgument
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig
import data.json.JsonMapper
import feed.list.CommentActionListener
import feed.list.CommentListView
import feed.listener.FeedListener
import feed.listener.WidgetListener

class HorMediaPostWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, null),
    CommentListView, CommentActionListener,
    WidgetView<HorMediaPostWidgetViewConfig, WidgetListener> {

    /**
     * Set by updateListener; each use goes through a safe call, so nothing is reported, submitted
     * or applied while it is null.
     */
    var listener: FeedListener? = null

    /**
     * Stored by updateView and read by every id lookup; while it is null, ids come back null, or
     * as the text "null" where toString is applied.
     */
    var configHor: HorMediaPostWidgetViewConfig? = null
    /**
     * Target of the next reply: updateView resets it to the post id, onPageSelected does the same
     * on the first page, and onAddComment replaces it with its replyId.
     */
    var commentReplyId: String? = null

    val binding: StoryItemBinding5

    init {
        // With a non-null root and no attachToRoot flag, inflate attaches the layout to this view
        // and returns this view, so the binding is made on the FrameLayout itself.
        val layout = LayoutInflater.from(context).inflate(R.layout.story_view, this)
        binding = StoryItemBinding5.bind(layout)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        background = createBackground(R.color.white, 0, context = context)
        // The prefetch count of 2 takes effect when this list is nested in another scrolling
        // RecyclerView, so its first two rows can be prepared before they scroll into view.
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mLayoutManager.isItemPrefetchEnabled = true
        mLayoutManager.initialPrefetchItemCount = 2
        val dividerItemDecoration = DividerItemDecoration2(
            createSizedDrawable(context, 2f, R.color.silver_color)
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.replyLayout.applyBackground(
            R.color.gray_E7E7E7,
            viewDpToPx(this, 32f),
            0,
            0
        )
        // The avatar shows the user stored in AppPreferences; a missing uid becomes an empty
        // string so User always gets a non-null uid.
        val userImage = AppPreferences.getUserImageUrl(context)
        val userName = AppPreferences.getUserName(context)
        val uid = AppPreferences.getUid(context)
        binding.currentUserImage.bindUser(
            User(
                null,
                userName,
                uid ?: "",
                userImage,
                bio = "",
                location = null
            ),
            36,
            true
        )
        binding.recyclerView.layoutManager = mLayoutManager
    }

    /**
     * Only position 0 or below resets the reply target, so going back to the first page drops any
     * reply id left by onAddComment.
     */
    override fun onPageSelected(position: Int, adSize: Int) {
        if (position <= 0) {
            updateCommentReplyId()
        }
    }

    fun updateCommentReplyId() {
        commentReplyId = configHor?.mediaPostWidgetDataConfig?.id
    }

    override fun onLikeClicked(targetId: String, commentId: String) {
        val storyId = configHor?.mediaPostWidgetDataConfig?.id.toString()
        listener?.reportComment(storyId, targetId, commentId)
    }

    override fun onReportClicked(targetId: String, commentId: String) {
        val storyId = configHor?.mediaPostWidgetDataConfig?.id.toString()
        listener?.deleteComment(storyId, targetId, commentId)
    }

    override fun showLoading() {
        binding.replyLayout.callOnClick()
    }

    override fun onAddComment(
        targetId: String?,
        text: String?,
        isReply: Boolean,
        replyId: String?,
        argumentInput: AddCommentArgument
    ) {
        // The reply id is kept so later replies go to the same comment until updateView or the
        // first page resets it.
        commentReplyId = replyId
        val storyId = configHor?.mediaPostWidgetDataConfig?.id.toString()
        // A new argument is built instead of passing argumentInput on: it is always marked nested,
        // tied to this post's id and parented to replyId, while user data, audio and suggestion
        // come from the input.
        val argument = AddCommentArgument(
            nestedComment = true,
            postId = storyId,
            parentID = replyId,
            userData = argumentInput.userData,
            audioUrl = argumentInput.audioUrl,
            audioDuration = argumentInput.audioDuration,
            commentSuggestion = argumentInput.commentSuggestion
        )
        listener?.submitComment(argument)
    }

    override fun hideLoading() {
        binding.recyclerView.smoothScrollToPosition(1)
    }

    /**
     * Puts a copy of the post, made by JsonMapper.copyViaJson, at index 0 of dashComment.data, so
     * the changes below leave the feed's own post object alone.
     */
    fun insertPostIntoComments(dashComment: CommentData) {
        configHor?.let { hor ->
            hor.mediaPostWidgetDataConfig?.let { media ->
                val copy = JsonMapper.copyViaJson(
                    media, MediaPostWidgetDataConfig::class.java
                )
                // If copyViaJson returns null, nothing is inserted and the list stays as it was.
                copy?.let { data ->
                    data.data?.mediaItems = media.data?.mediaItems
                    data.orientationType = 1
                    // Clearing commentData stops the head item from carrying the comment list it
                    // heads.
                    data.data?.commentData = null
                    // With isFeedView false, a view that tests it, such as
                    // VerMediaPostWidgetView.updateView, hides its reply bar and divider.
                    data.isFeedView = false
                    dashComment.data?.add(0, data)
                }
            }
        }
    }

    override fun getPageResponse(): CommentListArgument {
        // When the config has comment data, dashComment is that same object, so the insert changes
        // the config's list and later calls find the post already at index 0. For example, [c1,
        // c2] becomes [post, c1, c2] on the first call and stays that way on the second. Without
        // comment data, a new empty CommentData is built and filled on every call.
        val dashComment: CommentData =
            configHor?.mediaPostWidgetDataConfig?.data?.commentData ?: CommentData(
                ArrayList(),
                null
            )
        // The post itself heads its comment list unless it is already there
        if (dashComment.data?.isNotEmpty().isValid() &&
            dashComment.data!![0] !is MediaPostWidgetDataConfig
        ) {
            insertPostIntoComments(dashComment)
        } else if (dashComment.data?.isEmpty().isValid()) {
            insertPostIntoComments(dashComment)
        }
        return CommentListArgument(
            Request(parentId = getParentId()),
            dashComment
        )
    }

    override fun getParentId(): String? {
        return configHor?.mediaPostWidgetDataConfig?.id
    }

    override fun getRecycleView(): RecyclerView {
        return binding.recyclerView
    }

    override fun updateListener(listener: WidgetListener) {
        // The as cast throws ClassCastException if the WidgetListener is not a FeedListener.
        this.listener = listener as FeedListener?
    }

    override fun updateView(widgetConfig: HorMediaPostWidgetViewConfig) {
        // configHor is stored before applyViewState, so getPageResponse and getParentId read the
        // new post if applyViewState calls back into them.
        configHor = widgetConfig
        listener?.applyViewState(this)
        updateCommentReplyId()
        // Click handlers are set only when the post has data; otherwise handlers from an earlier
        // updateView stay in place.
        widgetConfig.mediaPostWidgetDataConfig.data?.let { data ->
            binding.replyLayout.setOnClickListener(
                HeaderClickListener(
                    widgetConfig,
                    data,
                    this,
                    1
                )
            )
            binding.micSpeak.setOnClickListener(
                IconClickListener(
                    widgetConfig,
                    data,
                    this
                )
            )
        }
    }

    override fun updateViewWithPayload(config: HorMediaPostWidgetViewConfig, payload: Any?) {

    }
}
