/*
 * Renders one comment from a CommentWidgetViewConfig: author, text, location, audio, media,
 * replies, paging links and upvote state. The adapter drives it through updateListener and
 * updateView or updateViewWithPayload, and both of the latter simply call bindConfig. bindConfig
 * stores the config and attaches click listeners that read it later, as do onMenuItemClick and the
 * upvote-list screen. updateReaction changes the stored vote counts in place and redraws only the
 * upvote row through updateUpvoteUi. A highlighted comment starts a one-time timed sequence that
 * sets a highlight background and then plays the comment's audio.
 */
package app.feed.widget

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import v4.AppContextHolder as ApplicationContext
import app.databinding.FeedItemBinding
import app.feed.WidgetRecyclerAdapter
import imageloader.loadImage as load
import app.callcall.timing.DispatchingClickListener
import app.callcall.timing.TimePickerOrCommentClickListener
import app.common.callbacks.CardClickListener
import app.common.callbacks.ClickDispatcher
import app.common.callbacks.CommentClickListener
import feed.listener.FeedListener
import feed.ui.JsonUtils
import app.utils.SlideDirection
import app.utils.addFragment
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hasUserPermission
import app.utils.isCurrentUser
import app.utils.setClickListener
import app.utils.show
import app.utils.viewColor
import app.utils.viewDpToPx
import com.android.zero.R
import com.android.zero.call.ItemClickListener
import com.android.zero.feed.domain.data.CommentWidgetViewConfig
import com.android.zero.feed.domain.data.UserListArgument
import com.android.zero.feed.presentation.recycleview.NestedCommentLayoutManager
import feed.listener.CommentPresenterBase
import java.util.Locale

/**
 * Sets GONE when the text is null or empty and VISIBLE otherwise, so a paging label with no text
 * takes no space in the layout.
 */
private fun android.widget.TextView.hideIfEmpty() {
    visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}

/**
 * Implements WidgetView so a recycler adapter can push config and listener into it, and it acts as
 * the PopupMenu callback for the delete and report actions.
 */
class CommentWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, null), PopupMenu.OnMenuItemClickListener,
    WidgetView<CommentWidgetViewConfig, CommentPresenterBase> {

    var binding: FeedItemBinding
    /**
     * Null until the first bindConfig. After that, click handlers, onMenuItemClick and parentId
     * read this stored object rather than the parameter.
     */
    var config: CommentWidgetViewConfig? = null

    /**
     * Captured when bindConfig builds the nested-reply adapter, so it must be set before the bind
     * for replies to receive it.
     */
    var listener: CommentPresenterBase? = null

    /**
     * The current comment's own id. showUpvoteList falls back to an empty string when it is null.
     */
    private val parentId: String?
        get() = config?.commentWidgetDataConfig?.id

    /**
     * Nothing shown here sets this back to false, so the highlight sequence runs at most once per
     * view instance, even when the view is recycled.
     */
    var alreadyHighLighted = false

    /**
     * Inflates with attachToRoot set to true so that FeedItemBinding.bind(this) finds the child
     * views, then prepares a vertical layout manager for nested replies.
     */
    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(
            R.layout.comment_widget_view, this, true
        )
        binding = FeedItemBinding.bind(this)
        binding.commentBg.background = createBackground(
            R.color.bg_color_light_grey,
            viewDpToPx(10f),
            context = context
        )
        val linearLayoutManagerCommentList =
            NestedCommentLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Prefetches the first 2 nested rows while this list sits inside an outer scrolling list.
        linearLayoutManagerCommentList.isItemPrefetchEnabled = true
        linearLayoutManagerCommentList.initialPrefetchItemCount = 2
        isNestedScrollingEnabled = false
        binding.commentList.setLayoutManager(linearLayoutManagerCommentList)
    }

    @Suppress("detekt:LongMethod")
    fun bindConfig(config: CommentWidgetViewConfig): Unit = with(binding) {
        menuOption.show()
        // Only users with the permission, or the comment's own author, get the long-press handler.
        // Otherwise the listener is removed, so a recycled view does not keep it from an earlier bind.
        if (hasUserPermission(context) || isCurrentUser(
                context, config.commentWidgetDataConfig.userData?.userId
            )
        ) {
            contentContainer.setOnLongClickListener(CommentLongClickListener(this@CommentWidgetView))
        } else {
            contentContainer.setOnLongClickListener(null)
        }
        menuOption.setOnClickListener(CommentMenuClickListener(this@CommentWidgetView, config))
        this@CommentWidgetView.config = config
        // Top-level comments get 16dp padding on the top and sides and 12dp at the bottom. Nested
        // replies get only 8dp at the top, so they line up under the parent's content.
        if (!config.nestedComment) {
            setPadding(
                viewDpToPx(16f),
                viewDpToPx(16f),
                viewDpToPx(16f),
                viewDpToPx(12f)
            )
        } else {
            setPadding(
                0, viewDpToPx(8f), 0, 0
            )
        }
        val commentWidgetDataConfig = config.commentWidgetDataConfig
        // Only the first character is title-cased, so "nice reply" becomes "Nice reply". A null
        // text stays null.
        val name = commentWidgetDataConfig.text?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        val userName = commentWidgetDataConfig.userData?.name?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        commentText.text = name
        // userData must be non-null here, because !! throws when it is null.
        userImage.bindUser(commentWidgetDataConfig.userData!!, 36, true)
        created.text = commentWidgetDataConfig.created
        binding.userName.text = userName
        commentLocation.text = this@CommentWidgetView.config?.commentWidgetDataConfig?.location?.text
        // The dot separator is shown only when a location caption exists.
        val captionVisibility =
            if (this@CommentWidgetView.config?.commentWidgetDataConfig?.location?.text.isNullOrEmpty()) GONE else VISIBLE
        dot.visibility = captionVisibility
        // Media with audio removed; audio is handled separately through audioItem below.
        val files = config.commentWidgetDataConfig?.allVisualMediaRemoveAudios
        val radiiForTopLeftBottomLeftOnly = dpToPx(60f)
        val outerPadding = dpToPx(0f)
        contentContainer.background = createBackground(
            R.color.grey_story_caption,
            radiiForTopLeftBottomLeftOnly,
            outerPadding,
            0,
            context
        )

        val audioItem = config.commentWidgetDataConfig.audioItem
        // The player appears only when the comment has an audioItem, and a missing duration is
        // shown as 0.
        if (audioItem != null) {
            audioPlayer.showPlayer()
            audioPlayer.setDummyInitialDuration(audioItem.duration ?: 0)
            audioPlayer.playButton.setOnClickListener(ItemClickListener(binding, audioPlayer, audioItem, 1))
        } else {
            audioPlayer.hidePlayer()
        }
        with(mediaImage) {
            if (!files.isNullOrEmpty()) {
                setMediaItems(files, false, config.commentWidgetDataConfig.userData, false)
                cvMediaImage.visibility = VISIBLE
                mediaImage.show()
            } else {
                visibility = GONE
                cvMediaImage.visibility = GONE
            }
        }
        // Type 1 is a compact layout: text is clipped to 2 lines with an ellipsis, and replies and
        // reply actions are hidden. loadMore's visibility is set again by hideIfEmpty after the
        // highlight block, so hiding it here does not last.
        if (config.listOrientation.listOrientationType == 1) {
            binding.commentText.maxLines = 2
            binding.commentText.ellipsize = TextUtils.TruncateAt.END
            binding.loadMore.visibility = GONE
            binding.replyAction.visibility = GONE
        } else {
            binding.loadMore.show()
            binding.replyAction.show()
        }
        val commentPrevious = this@CommentWidgetView.config?.commentPrevious
        // The flag on the config object is also cleared, so rebinding the same config will not
        // start the highlight again.
        if (this@CommentWidgetView.config?.commentWidgetDataConfig?.highlight == true && !alreadyHighLighted) {
            this@CommentWidgetView.config?.commentWidgetDataConfig?.highlight = false
            alreadyHighLighted = true
            val radiiForTopLeftBottomLeftOnly = dpToPx(60f)
            val outerPadding = dpToPx(0f)
            this@CommentWidgetView.background = createBackground(
                R.color.reaction_bg,
                radiiForTopLeftBottomLeftOnly,
                outerPadding,
                0,
                context
            )
            // These steps are spaced 500 ms apart: the highlight background is cleared, then the
            // comment's audio starts (AudioPlayerRunnable), then playWhenReady is set at 1500 ms.
            Handler().postDelayed(DeferredAction(this@CommentWidgetView, 0), 500)
            Handler().postDelayed(AudioPlayerRunnable(this@CommentWidgetView, audioItem), 1000)
            // With no audioItem, this step and the audio runnable do nothing, and only the
            // background reset at 500 ms has an effect.
            Handler().postDelayed({
                audioItem?.let {
                    binding.audioPlayer.playWhenReady = true
                }
            }, 1500)
        }
        // Uses the config-level commentNext text. A null or empty text leaves the button hidden.
        loadMore.text = this@CommentWidgetView.config?.commentNext?.text
        loadMore.hideIfEmpty()
        loadMore.setClickListener(ClickDispatcher(this@CommentWidgetView, 1))
        // The label is always the fixed string resource. commentPrevious's text only decides
        // whether the button appears.
        if (commentPrevious?.text.isNullOrEmpty()) {
            loadPrevious.text = ""
        } else {
            loadPrevious.text = context.getString(R.string.load_previous_replies)
        }
        loadPrevious.hideIfEmpty()
        loadPrevious.setOnClickListener(TimePickerOrCommentClickListener(this@CommentWidgetView, commentPrevious, binding, 1))

        // The reply is given a mention prefix made of "@" plus the title-cased author name built
        // above.
        replyAction.setClickListener(
            CommentReplyClickListener(config, config.commentWidgetDataConfig, this@CommentWidgetView, "@$userName", null)
        )

        updateUpvoteUi(this@CommentWidgetView.config)

        val id = commentWidgetDataConfig.id
        // The number of replies already loaded, or 0 when there is no comment data.
        val replyCount = this@CommentWidgetView.config?.commentWidgetDataConfig?.commentData?.data?.size ?: 0
        val nextData = this@CommentWidgetView.config?.commentWidgetDataConfig?.commentData?.nextData
        val previousData = this@CommentWidgetView.config?.commentWidgetDataConfig?.commentData?.previousData

        // Builds the rows for nested replies. A null or empty result hides the list entirely.
        val nestedCommentData =
            config.getNestedCommentData(id, replyCount, nextData, previousData)
        commentList.run {
            if (nestedCommentData.isNullOrEmpty()) {
                visibility = GONE
            } else {
                show()
                // A new adapter is created on each bind, using whatever listener is set at that
                // moment.
                adapter = WidgetRecyclerAdapter(this@CommentWidgetView.context, nestedCommentData, listener)
            }
        }

        // With no nested rows but a pending nextData page, loadMore is re-pointed at nextData's
        // text and at DispatchingClickListener. This replaces the commentNext setup made earlier
        // in this method.
        if (nestedCommentData.isNullOrEmpty() && (this@CommentWidgetView.config?.commentWidgetDataConfig?.commentData?.nextData != null)) {
            loadMore.show()
            loadMore.text =
                this@CommentWidgetView.config?.commentWidgetDataConfig?.commentData?.nextData?.text
            loadMore.hideIfEmpty()
            loadMore.setClickListener(DispatchingClickListener(this@CommentWidgetView, 1))
        }

        userImage.setClickListener(CommentClickListener(this@CommentWidgetView, commentWidgetDataConfig, 1))
        binding.userName.setClickListener(CommentUserClickListener(this@CommentWidgetView, commentWidgetDataConfig))
        binding.commentText.setClickListener(CommentMenuClickListener(config, this@CommentWidgetView))
    }

    /**
     * Delete and report return true even when nothing is dispatched, such as when the id is
     * missing or the listener is not a FeedListener. Other items return false. Delete sends "" for
     * a missing parent comment id, while report passes null through.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.delete -> {
                config?.commentWidgetDataConfig?.id?.let { id ->
                    listener?.let {
                        (it as? FeedListener)?.deleteComment(
                            config?.commentWidgetDataConfig?.storyId ?: "", config?.parentCommentId ?: "",
                            id
                        )
                    }
                }
                true
            }

            R.id.report_abuse -> {
                config?.commentWidgetDataConfig?.id?.let { id ->
                    listener?.let {
                        (it as? FeedListener)?.reportComment(
                            config?.commentWidgetDataConfig?.storyId ?: "", config?.parentCommentId,
                            id
                        )
                    }
                }
                true
            }

            else -> false
        }
    }

    @Suppress("detekt:LongMethod")
    fun updateUpvoteUi(config: CommentWidgetViewConfig?): Unit = with(binding) {
        // Does nothing when the config or its comment data is null.
        config?.commentWidgetDataConfig?.let { commentItem ->

            upvoteCountView.text = " \u2022  ${commentItem.upvoteCount}"
            // The text set just above is replaced here. For example, 3 upvotes give " •  (3)", and
            // 0 gives an empty string.
            val upvoteCount = commentItem.upvoteCount
            upvoteCountView.text =
                if (upvoteCount > 0) " \u2022  ($upvoteCount)" else ""

            // A downvote and no reaction render the same way; only "upvote" turns the icon and
            // counts light blue.
            if (commentItem.currentUserReaction == "upvote") {
                upvoteIcon.load(R.drawable.ic_like_img)
                binding.upvoteCount.setTextColor(viewColor(R.color.light_blue))
                upvoteCountView.setTextColor(viewColor(R.color.light_blue))
            } else if (commentItem.currentUserReaction == "downvote") {
                upvoteIcon.load(R.drawable.ic_like_img_inactive)
                binding.upvoteCount.setTextColor(viewColor(R.color.line_grey))
                upvoteCountView.setTextColor(viewColor(R.color.line_grey))
            } else {
                upvoteIcon.load(R.drawable.ic_like_img_inactive)
                binding.upvoteCount.setTextColor(viewColor(R.color.line_grey))
                upvoteCountView.setTextColor(viewColor(R.color.line_grey))
            }
            upvoteIcon.setClickListener(CommentVoteClickListener(commentItem, this@CommentWidgetView, config, 0))
            binding.upvoteCount.setClickListener(CardClickListener(commentItem, this@CommentWidgetView, config, 1))
            // The count is captured at bind time, so the list title reflects the value from the
            // last updateUpvoteUi call.
            upvoteCountView.setClickListener {
                showUpvoteList(upvoteCount = upvoteCount)
            }
        }
    }

    /**
     * Opens one tab titled with the count and an endpoint built from the comment id. For example,
     * 5 upvotes on id "c1" give "Likes(5)" and "/v1/reactions/comment/c1/upvote". The fragment is
     * added over android.R.id.content and slides in from the bottom. The cast requires the current
     * activity context to be a BaseActivity, and it throws otherwise.
     */
    private fun showUpvoteList(upvoteCount: Int) {
        val count = upvoteCount.toLong()
        val id = parentId ?: ""
        val workList = ArrayList<UserListArgument.TabArguments>()

        workList.add(
            UserListArgument.TabArguments(
                "Likes($count)",
                count,
                "/v1/reactions/comment/$id/upvote"
            )
        )
        val userListArgument = UserListArgument(id, workList, true)
        val supportFragmentManager =
            (ApplicationContext.activityContext as BaseActivity).supportFragmentManager
        supportFragmentManager.addFragment(
            JsonUtils.newInstance(userListArgument),
            android.R.id.content,
            true,
            false,
            SlideDirection.BOTTOM_TO_TOP
        )
    }

    override fun updateListener(listener: CommentPresenterBase) {
        this.listener = listener
    }

    override fun updateView(widgetConfig: CommentWidgetViewConfig) {
        bindConfig(widgetConfig)
    }

    /**
     * The payload is ignored, and the view is fully rebound.
     */
    override fun updateViewWithPayload(widgetConfig: CommentWidgetViewConfig, payload: Any?) {
        bindConfig(widgetConfig)
    }

    /**
     * First removes the count for the user's current reaction, then adds one for actionText, and
     * stores actionText as the new reaction. For example, with the current reaction "upvote", 4
     * upvotes and action "downvote", the result is 3 upvotes, one more downvote, and "(3)" on
     * screen. Repeating the same reaction leaves the counts unchanged, and a null actionText only
     * removes the old vote. The config is changed in place.
     */
    fun updateReaction(
        config: CommentWidgetViewConfig?, actionText: String?
    ) {
        if (config?.commentWidgetDataConfig?.currentUserReaction == "upvote") {
            config.commentWidgetDataConfig.upvoteCount -= 1
        } else if (config?.commentWidgetDataConfig?.currentUserReaction == "downvote") {
            config.commentWidgetDataConfig.downvoteCount -= 1
        }
        if (config != null) {
            if (actionText == "downvote") {
                config.commentWidgetDataConfig.downvoteCount += 1
            } else if (actionText == "upvote") {
                config.commentWidgetDataConfig.upvoteCount += 1
            }
        }
        config?.commentWidgetDataConfig?.currentUserReaction = actionText
        this@CommentWidgetView.updateUpvoteUi(config)
    }
}
