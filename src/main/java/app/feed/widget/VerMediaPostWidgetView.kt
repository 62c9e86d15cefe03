/*
 * Shows a media post as a feed card with post info, a preview list of at most the first comment,
 * and a reply bar with the signed-in user's avatar. updateView uses isFeedView to decide whether
 * the reply bar and divider show and whether the FeedListener gets this view through
 * applyViewState. After that it stores the config and sets the click handlers. getPageResponse
 * builds the preview comment data from the stored config, so it matches what updateView last set.
 */
package app.feed.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoryListBinding2
import extensions.isTrue
import app.utils.AppPreferences
import app.utils.DividerItemDecoration2
import app.utils.applyBackground
import app.utils.createSizedDrawable
import app.utils.hide
import app.utils.setClickListener
import app.utils.show
import app.utils.viewDpToPx
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CommentData
import com.android.zero.feed.data.models.CommentWidgetDataConfig
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.CommentListArgument
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import feed.list.CommentListView
import feed.listener.FeedListener
import feed.listener.WidgetListener
import feed.ui.ReplyClickListener

class VerMediaPostWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, null),
    WidgetView<VerMediaPostWidgetViewConfig, WidgetListener>, CommentListView {

    /**
     * Set by updateListener; while it is null, updateView skips applyViewState and postInfo gets a
     * null listener.
     */
    var listener: FeedListener? = null
    var binding: StoryListBinding2
    var configVer: VerMediaPostWidgetViewConfig? = null
    val commentList: RecyclerView
    val callLayout: LinearLayout
    val commentCountText: TextView
    private val menuOption: ImageView


    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is made on the
        // inflated child, not on this LinearLayout.
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.ver_post_media_widget_view, this, false
            )
        addView(view)
        binding = StoryListBinding2.bind(view)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        commentList = binding.commentList
        // Each !! here throws at construction if the layout has no view with that id.
        callLayout = findViewById<LinearLayout>(R.id.call_layout)!!
        commentCountText = findViewById<TextView>(R.id.likeCountText)!!
        menuOption = findViewById<ImageView>(R.id.menu_option)!!
        val mLayoutManager = LinearLayoutManager(context, VERTICAL, false)
        mLayoutManager.isItemPrefetchEnabled = true
        mLayoutManager.initialPrefetchItemCount = 2
        val dividerItemDecoration = DividerItemDecoration2(
            createSizedDrawable(context, 2f, R.color.silver_color)
        )
        commentList.addItemDecoration(dividerItemDecoration)

        commentList.layoutManager = mLayoutManager
        // The int overload of setFocusable exists only from API 26, so older devices keep the
        // list's default focusability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            commentList.focusable = NOT_FOCUSABLE
        }
    }

    override fun getPageResponse(): CommentListArgument {
        // Builds a new list instead of trimming the config's own list: three comments give a
        // one-item list holding the first, and an empty list stays empty. Without commentData the
        // result is null, and it is passed on as null.
        val dashComment: CommentData? =
            configVer?.mediaPostWidgetDataConfig?.data?.commentData?.let { commentData ->
                // Only the first comment is shown in the preview
                val comments = commentData.data?.let { list ->
                    if (list.size >= 1) {
                        list.filterIndexed { index, _ -> index < 1 }
                    } else {
                        list
                    }
                }?.toMutableList()
                // storyId is written onto the comment objects themselves, and the config's list
                // still holds those objects, so its entries change too.
                comments?.forEach {
                    if (it is CommentWidgetDataConfig) {
                        it.storyId = configVer?.key
                    }
                }
                CommentData(comments, null)
            }

        return CommentListArgument(
            Request(parentId = getParentId()),
            dashComment
        )
    }

    override fun getParentId(): String? {
        return configVer?.mediaPostWidgetDataConfig?.id
    }

    override fun getRecycleView(): RecyclerView {
        return binding.commentList
    }

    override fun updateListener(listener: WidgetListener) {
        // The as cast throws ClassCastException if the listener is not a FeedListener.
        this.listener = listener as FeedListener
    }

    override fun updateView(widgetConfig: VerMediaPostWidgetViewConfig) {
        // Only in feed view is this view handed to applyViewState and the reply bar and divider
        // shown; otherwise both are hidden.
        when (widgetConfig.mediaPostWidgetDataConfig.isFeedView.isTrue()) {
            true -> {
                listener?.applyViewState(this)
                binding.replyLayoutOut.show()
                binding.divider.show()
            }

            else -> {
                binding.replyLayoutOut.hide()
                binding.divider.hide()
            }
        }
        menuOption.show()
        configVer = widgetConfig
        binding.postInfo.bindView(widgetConfig, this.listener)
        // Handlers are replaced on every bind, so each one refers to this view as it is after the
        // latest config.
        binding.topLayout.setClickListener(TopLayoutClickListener(this, 0))
        binding.replyLayout.setOnClickListener(ReplyClickListener(this, 1))

        binding.replyLayout.applyBackground(
            R.color.grey_story_caption,
            viewDpToPx(this, 32f),
            0,
            0
        )

        // The signed-in user is read from AppPreferences on every bind, so the avatar follows any
        // change there.
        val userImage = AppPreferences.getUserImageUrl(context)
        val userName = AppPreferences.getUserName(context)
        val uid = AppPreferences.getUid(context)

        val user = User(
            null,
            userName,
            uid ?: "",
            userImage,
            bio = "",
            location = null
        )
        binding.currentUserImage.bindUser(user, 32, true)

    }

    override fun updateViewWithPayload(config: VerMediaPostWidgetViewConfig, payload: Any?) {
    }

    override fun showLoading() {}
    override fun hideLoading() {}
}
