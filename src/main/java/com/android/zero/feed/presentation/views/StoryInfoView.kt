/*
 * Renders one post card in a feed. bindView fills the inflated VideoPostBinding from a
 * VerMediaPostWidgetViewConfig, registers the click handlers and stores the config and
 * FeedListener that every other method reads later. User actions go one of two ways: to the
 * FeedListener (open post, comments, call, delete, report), or to local helpers that build a post
 * link with ShareUtils.createDynamicLink and pass it to a share chooser, the clipboard or a
 * download. widgetConfig is lateinit, so bindView must run before any click, share, menu or
 * user-list method. State shared across the process is reached through SessionTracker (seen ids
 * and share counts), MediaPlayerManager (the single audio player and the id it plays) and
 * LikeUnitViewModel (like counts).
 */
package com.android.zero.feed.presentation.views

import analytics.SessionTracker
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import app.base.BaseActivity
import com.android.zero.R
import com.android.zero.common.base.data.Request
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.common.views.LikeCustomView
import com.android.zero.feed.data.models.CommentWidgetDataConfig
import com.android.zero.feed.data.models.GradientColour
import com.android.zero.feed.data.models.VideoMediaItem
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.domain.data.UserListArgument
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.feed.presentation.viewmodel.FilterCategoriesViewModel
import com.android.zero.viewmodels.LikeUnitViewModel
import com.bumptech.glide.Glide
import v4.AppContextHolder as ApplicationContext
import app.databinding.VideoPostBinding
import extensions.isFeed
import extensions.isTrue
import feed.ui.JsonUtils
import feed.listener.FeedListener
import player.MediaPlayerManager
import app.utils.AnalyticsFacade
import app.utils.applyGradient
import app.utils.ShareUtils
import app.utils.SlideDirection
import app.utils.addFragment
import app.utils.applyBackground
import app.utils.brandImageWithLogo
import app.utils.isWhatsAppInstalled
import app.utils.createBackground
import app.utils.downloadVideo
import app.utils.hide
import app.utils.openUserProfile
import app.utils.resolveColor
import app.utils.setClickListener
import app.utils.show
import app.utils.showLongToast
import app.utils.viewDpToPx
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

/**
 * A ConstraintLayout card that is also its own PopupMenu listener, so the overflow menu opened
 * from menuOption in bindView sends its choices to onMenuItemClick.
 */
class StoryInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), PopupMenu.OnMenuItemClickListener {

    /**
     * Inflated with this view as parent, so the layout's views hang directly under this card. The
     * property is public and is also reachable from Java through getVideoPostBinding.
     */
    val binding: VideoPostBinding =
        VideoPostBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Replaced on every bindView and may be null. When it is null, showPostFeed opens the post
     * itself and the other listener calls do nothing.
     */
    private var actionListener: FeedListener? = null
    /**
     * Passed to userImage.bindUser as its size argument.
     */
    private val imageSize = 50
    /**
     * Assigned only in bindView. Reading it earlier, from any click, share, menu or user-list
     * method, throws UninitializedPropertyAccessException.
     */
    lateinit var widgetConfig: VerMediaPostWidgetViewConfig
    /**
     * NewInstanceFactory.create just instantiates the class, so this instance is not kept in any
     * ViewModelStore and lives as long as this view object.
     */
    private val filterCategoriesViewModel: FilterCategoriesViewModel =
        ViewModelProvider.NewInstanceFactory().create(FilterCategoriesViewModel::class.java)

    /**
     * Download handler wired in bindView. It tints the button green and records a share for the
     * post. For each visual media item it then starts either a branded video download or a
     * logo-branded image save, swapping the button for a progress indicator until a completion
     * callback swaps them back.
     */
    fun onDownloadClick(widgetItem: VerMediaPostWidgetViewConfig, view: View) {
        binding.download.background = createBackground(
            R.color.inner_green_color,
            0,
            context = context
        )
        // The !! requires the post to have an id. The share is recorded before any download
        // starts.
        SessionTracker.shareContent(
            getParentId()!!, "post"
        )
        binding.downloadProgress.show()
        binding.download.hide()
        // forEach returns Unit, so this comparison with null is true only when data or
        // allVisualMediaRemoveAudios is null. In that case nothing is downloaded and the post is
        // shared as a titled link instead. An empty list is non-null, so it neither downloads nor
        // shares.
        if (widgetItem.mediaPostWidgetDataConfig.data?.allVisualMediaRemoveAudios?.forEach {
                binding.downloadProgress.show()
                binding.download.hide()
                // Videos are downloaded from brandingPath. A video without that path shows the
                // cannot-download toast and restores the button at once.
                if (it?.isVideo() == true) {
                    (it as VideoMediaItem).brandingPath?.also { videoUrl ->
                        downloadVideo(context as BaseActivity, videoUrl) {
                            // Every item's callback restores the button, so with several items the
                            // first one to finish already hides the progress indicator.
                            binding.downloadProgress.hide()
                            binding.download.show()
                        }

                    } ?: run {
                        context.showLongToast(context.getString(R.string.can_not_download_video))
                        binding.downloadProgress.hide()
                        binding.download.show()
                    }

                } else if (it?.isImage() == true) {
                    // Images are branded from thumbnailPath together with the poster's userData,
                    // and the callback restores the button.
                    it.thumbnailPath?.also { image ->
                        brandImageWithLogo(context as BaseActivity,
                            image,
                            this@StoryInfoView.resources,
                            widgetItem.mediaPostWidgetDataConfig.data?.userData
                        ) {
                            binding.downloadProgress.hide()
                            binding.download.show()
                        }
                    }
                }
            } == null
        ) {
            sharePostWithTitle()
            binding.downloadProgress.hide()
            binding.download.show()
        }
        // This reset to white runs as soon as the downloads have been started, not when their
        // callbacks fire.
        binding.download.background =
            createBackground(
                R.color.white,
                0,
                context = context
            )
    }


    /**
     * Long-press handler for the title, set in bindView. It records a share, then shares the title
     * plus the link, and returns true so the press counts as consumed.
     */
    fun onPostLongClick(view: View): Boolean {

        SessionTracker.shareContent(
            getParentId()!!, "post"
        )
        sharePostWithTitle()
        return true
    }

    /**
     * The post id used for analytics, link paths, like state and comment arguments. Callers that
     * add !! need it to be non-null.
     */
    private fun getParentId(): String? {
        return widgetConfig.mediaPostWidgetDataConfig.id
    }

    /**
     * The public binding property already compiles to a JVM getter named getBinding, so this
     * function needs another JVM name to avoid a signature clash. Kotlin callers still call it as
     * getBinding().
     */
    @JvmName("getVideoPostBinding")
    fun getBinding(): VideoPostBinding = binding


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    /**
     * Maps the story_info_menu ids to actions. Delete and report reach the listener only when
     * widgetConfig.key is non-null, but they return true either way. An unknown id returns false,
     * so PopupMenu treats it as unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        var isConsumed = false
        if (item?.itemId == R.id.delete) {
            widgetConfig.key?.let { actionListener?.deletePost(it) }
            isConsumed = true
        } else if (item?.itemId == R.id.report_abuse) {
            widgetConfig.key?.let { actionListener?.reportPost(it) }
            isConsumed = true
        } else if (item?.itemId == R.id.copyLink) {

            // The share is recorded before link creation starts.
            SessionTracker.shareContent(getParentId()!!, "post")
            ShareUtils.createDynamicLink(
                context, "https://www.posts.example/post/" + widgetConfig.mediaPostWidgetDataConfig.id
            ) {
                // The clipboard text is a newline, the link, a blank line, and then the configured
                // story share text. When appConfig or that text is missing, the share_app_text
                // string is used instead.
                val clip = ClipData.newPlainText(
                    "label", "\n" +
                            "" + it + "\n\n" + (ApplicationContext.appConfig?.shareTextData?.storyText
                        ?: context.getString(R.string.share_app_text)),
                )
                // If getSystemService returns null, the safe call skips the copy, but the "Link
                // copied" toast below still shows.
                val clipboard =
                    ContextCompat.getSystemService(context, ClipboardManager::class.java)
                clipboard?.setPrimaryClip(clip)

                Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show()
            }
            isConsumed = true

        } else if (item?.itemId == R.id.shareFeed) {
            isWhatsAppInstalled(context as Activity)
            shareLink()
            isConsumed = true
        }

        return isConsumed

    }


    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
    }

    /**
     * Shares the capitalized title and the post link as plain text through the system chooser. The
     * toast is shown first because the link only becomes available in the onSuccess callback.
     */
    fun sharePostWithTitle() {
        // capitalize upper-cases only the first character, so "hello world" becomes "Hello world".
        // A null title becomes an empty string, and the shared text then starts with a newline
        // before the link.
        val title = widgetConfig.mediaPostWidgetDataConfig.data?.title?.capitalize(Locale.getDefault())
        context?.showLongToast(context.getString(R.string.prepare_text))
        ShareUtils.createDynamicLink(
            context,
            "https://www.posts.example/post/" + widgetConfig.mediaPostWidgetDataConfig.id,
            onSuccess = { link ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "${title ?: ""}\n$link")
                }
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
        )
    }

    /**
     * Sets the collapsed line limit and makes both the title and the see-more text toggle between
     * that limit and Int.MAX_VALUE. Comparing maxLines with the given limit decides which state
     * the title is in, so the limit must differ from Int.MAX_VALUE for expanding to work.
     */
    fun setPostTitleMaxLines(maxLines: Int) {
        binding.postTitle.maxLines = maxLines
        binding.seeMoreText.setClickListener {
            if (binding.postTitle.maxLines == maxLines) {
                binding.postTitle.maxLines = Int.MAX_VALUE
                binding.seeMoreText.hide()
            } else {
                binding.postTitle.maxLines = maxLines
                binding.seeMoreText.show()
            }
        }
        binding.postTitle.setClickListener {
            if (binding.postTitle.maxLines == maxLines) {
                binding.postTitle.maxLines = Int.MAX_VALUE
                binding.seeMoreText.hide()
            } else {
                binding.postTitle.maxLines = maxLines
                binding.seeMoreText.show()
            }
        }


    }

    /**
     * Opens the user-list sheet with a views tab and a likes tab for this post. The tab for what
     * was tapped comes first in the list.
     */
    fun showUserListSheet(isClickLike: Boolean) {
        val reactions = widgetConfig.mediaPostWidgetDataConfig.data?.reactions
        // The like total comes from LikeUnitViewModel.computeLikeState, given the locally selected
        // reaction (-1 when none) and the backend like count (0 when missing). Only the second
        // element of the returned pair is used.
        var totalUnit = LikeUnitViewModel.computeLikeState(
            getParentId() ?: "",
            reactions?.alreadySelectedReactionId ?: -1,
            widgetConfig.mediaPostWidgetDataConfig.data?.reactions?.likeCountFromBackend
                ?: 0
        ).second.toLong()
        // A missing view count is treated as 0.
        var viewCount = widgetConfig.mediaPostWidgetDataConfig.data?.viewData?.view_count ?: 0L
        var feedID = getParentId() ?: ""

        // A positive count is appended to the label in parentheses; a view count of 12, for
        // example, gives the views string followed by "(12)". A count of zero shows the bare
        // label.
        var viewsStr = if (viewCount > 0) "${context.getString(R.string.views)}($viewCount)" else context.getString(R.string.views)
        var likesStr = if (totalUnit > 0) "${context.getString(R.string.likes)}($totalUnit)" else context.getString(R.string.likes)
        if (isClickLike) {
            AnalyticsFacade.instance.track("who_like")
        } else {
            AnalyticsFacade.instance.track("who_seen")
        }

        // Each tab carries its title, its count and the endpoint path of its user list: "seen" for
        // views and "thumbsUp" for likes.
        val viewsTab = UserListArgument.TabArguments(
            viewsStr,
            viewCount,
            "/v1/post/$feedID/seen"
        )


        val likesTab = UserListArgument.TabArguments(
            likesStr,
            totalUnit,
            "/v1/post/$feedID/thumbsUp"
        )

        // plus returns a new list each time, so list is reassigned after every add.
        var list: List<UserListArgument.TabArguments> = ArrayList()
        if (isClickLike) {
            list = list.plus(likesTab)
            list = list.plus(viewsTab)
        } else {
            list = list.plus(viewsTab)
            list = list.plus(likesTab)
        }

        val userListArgument = UserListArgument(
            feedID,
            ArrayList(list),
            true
        )
        // JsonUtils.newInstance builds the fragment from the argument. The fragment is added over
        // android.R.id.content and slides from bottom to top.
        val args = JsonUtils.newInstance(userListArgument)
        (ApplicationContext.activityContext as BaseActivity).supportFragmentManager.addFragment(
            args,
            android.R.id.content,
            true,
            false,
            SlideDirection.BOTTOM_TO_TOP
        )
    }

    /**
     * Asks the listener to open the post, passing whether comments should open and whether the
     * call comes from scrolling. With no listener, it opens a ListFeedFragment for just this post,
     * requested from v1/post/<id> with the header and the reply popup turned off.
     */
    fun showPostFeed(shouldOpenComment: Boolean, fromScrollEvent: Boolean) {
        actionListener?.openVerMediaPost(
            widgetConfig,
            shouldOpenComment,
            isFalse = fromScrollEvent
        )
        if (actionListener == null) {
            val ft = ListFeedFragment.newInstance(
                FeedListArgument(
                    request = Request("v1/post/${widgetConfig.mediaPostWidgetDataConfig.id}"),
                    listOrientationType = 2,
                    showHeader = false,
                    openReplyPopup = false
                )
            )
            // The fragment slides in from the right and out to the left, each over 300 ms.
            ft.enterTransition = Slide(Gravity.RIGHT).apply {
                duration = 300
            }

            ft.exitTransition = Slide(Gravity.LEFT).apply {
                duration = 300

            }
            (ApplicationContext.activityContext as BaseActivity).supportFragmentManager.addFragment(
                ft,
                android.R.id.content,
            )
        }
    }

    /**
     * Like sharePostWithTitle, but the shared text is only the link, with no title and no toast.
     * The share is recorded first.
     */
    fun shareLink() {
        SessionTracker.shareContent(getParentId()!!, "post")
        ShareUtils.createDynamicLink(
            context, "https://www.posts.example/post/" + widgetConfig.mediaPostWidgetDataConfig.id,
            onSuccess = { link ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
        )
    }

    companion object {
        @JvmField
        val lastMissingId = 0
    }

    /**
     * Fills the card from widgetItem and stores it together with the listener. Most views get an
     * explicit visible or gone state in each branch, so a reused card does not keep the previous
     * post's state there. Click handlers are set here and read widgetConfig or the captured item
     * when they fire.
     */
    fun bindView(
        widgetItem: VerMediaPostWidgetViewConfig,
        actionListener: FeedListener?
    ) {
        // seen posts are reported to the server in batches of ten
        SessionTracker.seenIds.add(widgetItem.mediaPostWidgetDataConfig.id!!)
        // Example: adding the tenth id while count is below 10 sets count to 10 and calls
        // markSeenOnServer. Another bind while the size is still 10 does nothing, because size no
        // longer exceeds count, and the next send happens at 20.
        if (SessionTracker.seenIds.size % 10 == 0 && SessionTracker.seenIds.size > SessionTracker.count) {
            SessionTracker.count = SessionTracker.seenIds.size
            SessionTracker.markSeenOnServer(null)
        }
        // Must be assigned before any handler below can fire, because they read widgetConfig
        // through getParentId.
        this.widgetConfig = widgetItem
        this.actionListener = actionListener

        binding.apply {

            // Tapping the comment area opens the post with comments requested and marks the call
            // as not coming from scrolling.
            commentPeopleLayout.setClickListener { showPostFeed(true, false) }
            callLayout.setClickListener { this@StoryInfoView.actionListener?.onCallClick(widgetConfig) }
            // A new PopupMenu is built on each tap, and its choices come back to onMenuItemClick.
            menuOption.setClickListener {
                PopupMenu(context, menuOption).apply {
                    inflate(R.menu.story_info_menu)
                    setOnMenuItemClickListener(this@StoryInfoView)
                    show()
                }
            }
            val medias =
                widgetItem.mediaPostWidgetDataConfig.data?.allVisualMediaRemoveAudios
            val audioItem = widgetItem.mediaPostWidgetDataConfig.data?.audioItem
            widgetItem.mediaPostWidgetDataConfig.data?.let { item ->
                item.userData?.let {
                    userImage.bindUser(it, imageSize, true)
                    userImage.show()
                }
                item.userData?.let {
                    connectButton.bind(it, true, false, false)
                }
                // Example: a single portrait or square item makes imagesWithoutVideo true, and so
                // does having no media. Two items, or one item that is neither portrait nor
                // square, make it false.
                val isFullWidth =
                    widgetItem.mediaPostWidgetDataConfig.data?.isFirstItemPortrait == true || widgetItem.mediaPostWidgetDataConfig.data?.isFirstSquare == true
                val imagesWithoutVideo = when {
                    (isFullWidth && medias?.size == 1) -> true
                    medias.isNullOrEmpty() -> true
                    else -> false
                }
                // The title gets 64 dp side margins in the first case and 16 dp otherwise. Fresh
                // LayoutParams replace any earlier rules on postTitle.
                if (imagesWithoutVideo) {
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(this@StoryInfoView.viewDpToPx(64f), 0, this@StoryInfoView.viewDpToPx(64f), 0)
                    }
                    binding.postTitle.layoutParams = params
                } else {
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(this@StoryInfoView.viewDpToPx(16f), 0, this@StoryInfoView.viewDpToPx(16f), 0)
                    }
                    binding.postTitle.layoutParams = params
                }

                with(mediaImage) {
                    val hasMedias = medias.isNullOrEmpty().not()
                    // setMediaItems is called only after hasMedias has ruled out null, so the !!
                    // holds. With no media, both the media view and its card are set to gone.
                    if (hasMedias) {
                        this.setMediaItems(
                            medias!!,
                            widgetItem.mediaPostWidgetDataConfig.data?.isFirstItemPortrait == true,
                            widgetItem.mediaPostWidgetDataConfig.data?.userData,
                            widgetItem.mediaPostWidgetDataConfig.data?.isFirstSquare == true,
                        )
                        cvMediaImage.show()
                        show()
                    } else {
                        visibility = GONE
                        cvMediaImage.visibility = GONE
                    }
                }


                with(audioPlayer) {
                    if (audioItem != null) {
                        // Any playback already on this reused player is stopped before the new
                        // audio is bound. The placeholder duration defaults to 0 when it is
                        // missing.
                        stopPlayback()
                        audioContainer.show()
                        audioPlayer.setDummyInitialDuration(audioItem.duration ?: 0)
                        val controller = MediaPlayerManager.getInstance(context).metaData
                        // MediaPlayerManager keeps one shared player plus the id of the post it is
                        // playing. Only the card whose post id matches gets that player attached
                        // and becomes its playerView, so a reused card for another post is given
                        // no player. When there is no metadata at all, setPlayer is not called.
                        controller?.also { data ->
                            if (data.eid == widgetItem.mediaPostWidgetDataConfig.id) {
                                val controller = MediaPlayerManager.getInstance(context)
                                audioPlayer.setPlayer(controller.player)
                                controller.playerView = audioPlayer
                            } else {
                                audioPlayer.setPlayer(null)
                            }
                        }
                        // Tapping play starts the shared player on this view with audioPath, then
                        // records this post's id as the current metadata. That id is what the
                        // check above matches on the next bind.
                        audioPlayer.onPlayClick = {
                            audioContainer.show()
                            MediaPlayerManager.getInstance(context).play(
                                audioPlayer,
                                audioItem.audioPath!!
                            )
                            MediaPlayerManager.getInstance(context).metaData =
                                MediaPlayerManager.MediaMetaData(widgetItem.mediaPostWidgetDataConfig.id!!)
                        }
                    } else {
                        // Posts without audio release the player and hide the audio container.
                        releasePlayer()
                        audioContainer.visibility = GONE
                    }

                }
                var callCount = item.userData?.callCount ?: 0L
                Log.i("callCount","updateView:${callCount} ")
                // The text is cleared because the call and share parts are appended to it.
                // Example: 3 calls and 1 share give "3 calls  •  1 share", while 0 calls and 2
                // shares give "2 shares" with no separator.
                callAndShareCount.text = ""
                // A post without user data or without a call count counts as no calls.
                if (callCount == 0L) {
                    callAndShareCount.visibility = GONE
                } else {
                    callAndShareCount.text = "$callCount"
                    if (callCount == 1L) {
                        callAndShareCount.append(" call")
                    } else {
                        callAndShareCount.append(" calls")
                    }

                }
                if (item.shareCount == 1L) {
                    val check = callCount.toLong()
                    callAndShareCount.append("${if (check < 1) "" else "  •  "}" + item.shareCount + " share")
                } else if (item.shareCount!! > 1L) {
                    val check = callCount.toLong()
                    callAndShareCount.append("${if (check < 1) "" else "  •  "}" + item.shareCount + " shares")
                }
                // The view is hidden above when there are no calls and shown again here if shares
                // exist. With both counts at zero it stays gone.
                if (callCount > 0) {
                    callAndShareCount.show()
                } else if (item.shareCount!! > 0) {
                    callAndShareCount.show()
                }
                // A post without user data has no profession text.
                var coloredProfessionText = item.userData?.coloredProfessionText ?: SpannableStringBuilder()
                // Only the first 20 characters of the profession are kept.
                // SpannableStringBuilder.subSequence returns a SpannableStringBuilder, so the
                // colour spans survive the cut.
                if (coloredProfessionText.length > 20) {
                    coloredProfessionText =
                        coloredProfessionText.subSequence(0, 20) as SpannableStringBuilder
                }

                // The location is joined with a bullet only when profession text exists. For
                // example, profession "Teacher" and location "Pune" give "Teacher • Pune", and no
                // profession gives just "Pune".
                if (item.location != null) {
                    if (coloredProfessionText?.length != 0) {
                        coloredProfessionText.append(" • ")
                    }
                    coloredProfessionText?.append(item.location?.text)
                }


                if (!coloredProfessionText.isNullOrBlank()) {
                    binding.locationText.text = coloredProfessionText
                    locationText.show()
                } else {
                    locationText.visibility = GONE
                }
                // isTrue turns the nullable result into a plain boolean, so a missing or blank
                // created string hides the time.
                if (item.created?.trim()?.isNotBlank().isTrue()) {
                    feedTime.text = item.created?.trim()
                    feedTime.show()
                } else {
                    feedTime.visibility = GONE
                }
                // WordUtils.capitalize upper-cases the first letter of each whitespace-separated
                // word, so "first last" becomes "First Last".
                userName.text = WordUtils.capitalize(item.userData?.name?.trim())
                // The title set here still contains the asterisks that are turned into bold
                // further down.
                val title = item.title?.capitalize(Locale.getDefault())
                binding.postTitle.text = title
                binding.seeMoreText.apply {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = context.getString(R.string.view_more)
                }

                // post runs the check after layout, when lineCount is known. See-more appears only
                // when the title has more lines than the current limit.
                binding.postTitle.post {
                    if (binding.postTitle.lineCount > binding.postTitle.maxLines) {
                        binding.seeMoreText.show()
                    } else {
                        binding.seeMoreText.hide()
                    }
                }


                binding.postTitle.setOnLongClickListener { onPostLongClick(it) }

                // Each asterisk marks a bold boundary. The indices are recorded before the
                // replace, and because every asterisk becomes exactly one space, the length and
                // the indices stay the same.
                val textView: TextView = binding.postTitle
                try {
                    val indicesArrayList = ArrayList<Int>()
                    // Get the current text in the TextView
                    val text = textView.text

                    // Find indices of asterisks (*) in the text and store them in the ArrayList
                    var index = text.indexOf('*')
                    while (index != -1) {
                        println(index)
                        indicesArrayList.add(index)
                        index = text.indexOf('*', index + 1)
                    }

                    val newText = text.toString().replace("*", " ")

                    // Create a SpannableString from the modified text
                    val spannableString = SpannableString(newText)

                    // Check if there are at least two elements in indicesArrayList
                    if (indicesArrayList.size > 1) {
                        // Make the text between consecutive pairs of indices bold
                        for (i in 0 until indicesArrayList.size - 1 step 2) {
                            // Example: "a *b* c" has asterisks at 2 and 4. The text becomes "a  b
                            // c" and the span covers positions 2 and 3, the space and "b". A last
                            // asterisk without a partner just becomes a space.
                            val lengthInvisibleSymbols = StyleSpan(Typeface.BOLD)
                            val startIndex = indicesArrayList[i]
                            val endIndex = indicesArrayList[i + 1]

                            spannableString.setSpan(
                                lengthInvisibleSymbols,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // Update the TextView with the modified and formatted text
                    textView.text = spannableString
                } catch (e: Exception) {
                }
                // The oval outline together with clipToOutline crops the avatar to an ellipse that
                // fits its bounds.
                binding.userImage.outlineProvider =
                    OutlineProvider()
                binding.userImage.clipToOutline = true
                var audio_video_icon = item.userData?.cUrl
                // The disabled call icon is shown only when there is no cUrl and the user does not
                // allow contact. Otherwise the call area shows "Call" with the normal icon, or
                // "Join Live" with a gradient and the live icon when the user is live.
                if (audio_video_icon.isNullOrEmpty() && item.userData?.allowContact != true) {
                    binding.callImage.setImageDrawable(
                        context.getDrawable(
                            R.drawable.audio_video_disable
                        )
                    )
                } else {
                    binding.callLayout.show()
                    binding.callText.text = "Call"
                    if (item.userData?.isLive == true) {
                        binding.callText.text = "Join Live"
                        val gradientColour =
                            GradientColour(
                                "#FF2C2C",
                                "#FF6E1D"
                            )
                        binding.callText.applyGradient(gradientColour)
                        binding.callImage.setImageDrawable(
                            context.getDrawable(
                                R.drawable.ic_go_live
                            )
                        )
                    } else {
                        binding.callImage.setImageDrawable(
                            context.getDrawable(
                                R.drawable.audio_video
                            )
                        )

                    }
                }


                item.category?.also { category ->
                    binding.postCategoryLabel.apply {

                        val yellow = this@StoryInfoView.viewDpToPx(40f)


                        background = createBackground(
                            R.color.default_category_bg,
                            yellow,
                            0,
                            0,
                            context,
                            category.l_color
                        )
                        text = category.name
                        setTextColor(
                            resolveColor(
                                R.color.default_category_text,
                                this@StoryInfoView.context,
                                category.l_color
                            )
                        )

                    }
                } ?: run {
                    binding.postCategoryLabel.visibility = GONE
                }
                binding.postCategoryLabel.visibility = GONE
                val reactions = item.reactions
                // The like view is tied to this post's id and given the backend reactions.
                // refreshReactionViews draws the current state now, and the observer redraws it
                // each time LikeUnitViewModel.unitChangeEvent emits.
                binding.customLike.apply {

                    setStoryOrCommentID(getParentId()!!)
                    reactionUpdateListener = object : LikeCustomView.ReactionUpdateListener {
                        override fun onReactionUpdated(
                            updatedCount: Long,
                        ) {

                            val captionTextView = binding.likeCountText
                            val context = captionTextView.context
                            binding.vuDevider.show()
                            // The caption follows the count: above 1 it is the number plus the
                            // likes string, exactly 1 gives "1" plus the like_nuetral string, and
                            // 0 or less clears the caption and hides the divider.
                            if (updatedCount > 1) {

                                val text = "$updatedCount ${context.getString(R.string.likes)}"
                                captionTextView.text = text

                            } else if (updatedCount == 1L) {

                                val text =
                                    "$updatedCount ${context.getString(R.string.like_nuetral)}"
                                captionTextView.text = text

                            } else {

                                captionTextView.text = ""
                                binding.vuDevider.hide()

                            }


                        }

                    }
                    mediaPostViewListener = actionListener
                    totalReactionFromBackend = reactions
                    setOnClickListener(this)
                    refreshReactionViews()
                    setObserver(Observer { refreshReactionViews() })
                    LikeUnitViewModel.unitChangeEvent.observeForever(observer)
                }
                // In feed view, picking a suggestion opens the comment screen with that text.
                // Otherwise it adds a comment straight away for this post, with the poster's data
                // and audio. Dismissing a suggestion asks the listener to open the profile.
                binding.commentSuggestionsView.apply {
                    visibility = GONE
                    bindSuggestions(
                        item.commentSuggestions,
                        object :
                            CommentSuggestionView.CommentSuggestionListener {
                            override fun onSuggestionPicked(commentText: String) {

                                if (widgetConfig.mediaPostWidgetDataConfig.isFeedView.isFeed()) {
                                    actionListener?.openComments(
                                        commentText,
                                        getParentId()
                                    )
                                } else {
                                    actionListener?.addComment(
                                        AddCommentArgument(
                                            startAudio = false,
                                            postId = getParentId()!!,
                                            parentID = null,
                                            commentSuggestion = commentText,
                                            userData = item.userData,
                                            audioUrl = item.audioItem?.audioPath,
                                            audioDuration = item.audioItem?.duration
                                        )
                                    )
                                }
                            }

                            override fun onSuggestionDismissed(commentText: String) {

                                actionListener?.openProfile()
                            }
                        },


                        )
                }

                // Flattens the comments one level deep, so each top-level comment is followed by
                // its direct replies; [A, B with reply C] becomes [A, B, C]. Entries are cast to
                // CommentWidgetDataConfig, so an entry of any other type throws
                // ClassCastException.
                val commentList: MutableList<CommentWidgetDataConfig> = ArrayList()
                Log.i(
                    "commentList",
                    "updateViewSi: ${item.commentData?.data?.size}"
                )
                item.commentData?.data?.forEach { data ->
                    data as CommentWidgetDataConfig
                    commentList.add(data)
                    data.commentData?.data
                        ?.forEach { subData ->
                            subData as CommentWidgetDataConfig
                            commentList.add(subData)
                        }
                }

                // All seen-user and commenter avatar slots start hidden and are shown again only
                // for the data present.
                binding.seenUserGroup.visibility = GONE
                binding.ivUserImageS1.visibility = GONE
                binding.ivUserImageS2.visibility = GONE
                binding.ivUserImageS3.visibility = GONE


                binding.clCommentUserImageGroup.visibility = GONE
                binding.ivUserImage1.visibility = GONE
                binding.ivUserImage2.visibility = GONE
                binding.ivUserImage3.visibility = GONE

                // view_text is used as a format string with view_count as its argument; "%d views"
                // with 5, for example, gives "5 views". A zero count shows plain "Views".
                if (!item.viewData?.view_text.isNullOrEmpty()) {
                    binding.seenInfo.show()
                    binding.seenInfo.text =
                        if ((item.viewData?.view_count == 0L))
                            "Views"
                        else String.format(item.viewData?.view_text ?: "", item.viewData?.view_count)
                } else {
                    binding.seenInfo.visibility = GONE
                }

                // Up to three seen-user avatars are filled in order. The first sets the group
                // background with colour argument 0, the second replaces it with
                // orange_disable_light and a white colour argument, and the third only shows its
                // slot. A fourth or later URL is loaded into the first slot again.
                if (item.viewData?.image_url != null && item.viewData?.image_url!!.isNotEmpty()) {
                    binding.seenUserGroup.show()
                    item.viewData?.image_url!!.forEachIndexed { index, s ->
                        val imageView = when (index) {
                            0 -> {
                                binding.ivUserImageS1.visibility = View.VISIBLE
                                binding.seenUserGroup.applyBackground(
                                    0,
                                    this@StoryInfoView.viewDpToPx(20f),
                                    this@StoryInfoView.viewDpToPx(0f),
                                    0,
                                )
                                binding.ivUserImageS1
                            }

                            1 -> {
                                binding.ivUserImageS2.visibility = View.VISIBLE
                                val bgColor = R.color.orange_disable_light
                                binding.seenUserGroup.applyBackground(
                                    bgColor,
                                    this@StoryInfoView.viewDpToPx(20f),
                                    this@StoryInfoView.viewDpToPx(0f),
                                    R.color.white
                                )
                                binding.ivUserImageS2
                            }

                            2 -> {
                                binding.ivUserImageS3.visibility = View.VISIBLE
                                binding.ivUserImageS3
                            }

                            else -> binding.ivUserImageS1
                        }
                        Glide.with(imageView.context).load(s).into(imageView)
                    }
                }


                binding.userName.setClickListener {
                    openUserProfile(it.context, item.userData)
                }
                // The comment area shows only when totalComment is above zero.
                binding.commentPeopleLayout.visibility =
                    if ((item.totalComment ?: 0) > 0) VISIBLE else GONE
                binding.bestCommentLl1.visibility = GONE
                binding.bestCommentLl.visibility = GONE
                // The set holds user ids already handled, so the two preview rows come from
                // different users. Example: comments by U1 "hi", U1 "again" and U2 "ok" preview
                // "hi" and "ok". An id is recorded even when that comment's text is empty, so that
                // user is skipped afterwards.
                val set : HashSet<String?> = HashSet();

                var firstCommentDone = false
                var secondCommentDine = false
                commentList.apply {
                    if (this.isNotEmpty()) {
                        binding.commentCountText.paintFlags =
                            binding.commentCountText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        forEachIndexed { index, commentWidgetDataConfig ->
                            if (commentList.get(index).userData?.userId in set) {
                            } else {
                                set.add(commentList.get(index).userData!!.userId)
                                if (commentList.get(index).text.isNullOrEmpty().not() && !firstCommentDone) {
                                    binding.commentUserName.text =
                                        "${commentList[index].userData!!.firstName}" + ":";
                                    binding.latestComment.text = commentList[index].text
                                    binding.bestCommentLl.show()
                                    firstCommentDone = true

                                } else if (commentList.get(index).text.isNullOrEmpty()
                                        .not() && !secondCommentDine
                                ) {
                                    binding.commentUserName1.text =
                                        "${commentList[index].userData!!.firstName}" + ":";
                                    binding.latestComment1.text = commentList[index].text
                                    binding.bestCommentLl1.show()
                                    secondCommentDine = true

                                }
                            }

                        }
                    }
                }
                // Both preview rows are hidden before the loop and checked again after it, so a
                // row stays visible only when a comment filled it.
                if (!firstCommentDone) binding.bestCommentLl.visibility = GONE
                if (!secondCommentDine) binding.bestCommentLl1.visibility = GONE



                // Totals 1 and 2 get fixed labels and above 2 the count is shown; a null total
                // counts as none, as for commentPeopleLayout above.
                when (item.totalComment) {
                    1 -> {
                        binding.commentCountText.text = "View comment"
                    }

                    2 -> {
                        binding.commentCountText.text = "View comments"
                    }

                    else -> {
                        // For example, a total of 7 gives "View all 7 comments".
                        if ((item.totalComment ?: 0) > 2) binding.commentCountText.text =
                            "View all ${item.totalComment} comments"
                    }
                }
                // Built on the first reply tap outside feed view and reused for later taps while
                // this binding lasts. Each bindView starts again from null.
                var commentArgument: AddCommentArgument? = null
                binding.replyLayout.setClickListener {
                    if (widgetItem.mediaPostWidgetDataConfig.isFeedView.isFeed()) {
                        actionListener?.openComments("", getParentId())
                    } else {
                        val argument = commentArgument ?: AddCommentArgument(
                            startAudio = false,
                            postId = getParentId()!!,
                            parentID = null,
                            commentSuggestion = "",
                            userData = item.userData,
                            audioUrl = item.audioItem?.audioPath,
                            audioDuration = item.audioItem?.duration
                        )
                        commentArgument = argument
                        actionListener?.addComment(argument)
                    }
                }
            }


        }
        // These handlers are set outside the data block, so they are registered even when the post
        // has no data.
        binding.shareLayout.setClickListener { shareLink() }
        // Outside feed view the comment count link is hidden.
        if(!widgetItem.mediaPostWidgetDataConfig.isFeedView.isFeed())
            binding.commentCountText.visibility = GONE
        // Tapping the seen info opens the user list with views first, and tapping the like caption
        // opens it with likes first.
        binding.postSeenInfo.setOnClickListener {
            showUserListSheet(false)
        }


        binding.likeCountText.setOnClickListener {
            showUserListSheet(true)
        }
        // The download button starts each bind with the white background that onDownloadClick also
        // resets to.
        binding.download.background =
            createBackground(
                R.color.white,
                0,
                context = context
            )
        binding.download.setOnClickListener { onDownloadClick(widgetItem, it) }

    }

    // Clips the user image to a circle
    private class OutlineProvider : ViewOutlineProvider() {
        /**
         * setOval over the full bounds gives a circle only when the view is square; otherwise the
         * shape is an ellipse.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }

}
