/*
 * Full-screen status overlay that starts processing the shared draft, then follows it through
 * PostStatusListener callbacks from the view model. onViewCreated registers this fragment as the
 * listener and launches startProcessing once. The callbacks update the text and spinner, and a
 * post success or a finished comment removes the overlay. A post success also refreshes the source
 * feed and opens the new post, while a comment is handed to that feed as a UI event.
 */
package app.media.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.callbacks.UiEventObserver
import app.creation.upload.PostStatusListener
import app.creation.upload.startProcessing
import com.android.zero.creation.viewmodels.PostViewModel
import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.domain.data.PostCommentRequest
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown over the screen after the composer closes: processes and uploads the draft held by the
 * shared [PostViewModel], shows each step, and closes itself when the post (or comment) is done.
 * On success the feed it was opened from ([feedFragment]) is refreshed.
 */
class UploadStatusFragment : BaseFragment(), PostStatusListener {

    /**
     * When this is null, no feed is refreshed and an added comment is not inserted anywhere.
     */
    var feedFragment: ListFeedFragment? = null

    /** Set once processing has begun (or the upload has finished), so it is not started twice. */
    var processingStarted = false

    /**
     * Shared with the composer at activity scope, so it holds the draft written there.
     */
    val viewModel: PostViewModel by sharedViewModel()
    private var statusText: TextView? = null
    private var progress: ProgressBar? = null

    override fun getFragmentName(): String = "UploadStatusFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        // The clickable root swallows touches so the screen underneath can't be used, and the
        // opaque white background hides it.
        root.isClickable = true
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        progress = ProgressBar(context).also { root.addView(it) }
        statusText = TextView(context).also {
            it.gravity = Gravity.CENTER
            it.text = "Uploading"
            root.addView(it)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-registered on every new view so callbacks reach the current one. Processing starts
        // once per fragment instance. It runs in the view's lifecycle scope, so it is cancelled if
        // the view is destroyed.
        viewModel.statusListener = this
        if (!processingStarted) {
            processingStarted = true
            viewLifecycleOwner.lifecycleScope.launch { viewModel.startProcessing() }
        }
    }

    /**
     * busy false hides the spinner, leaving only the message.
     */
    private fun showStatus(text: String, busy: Boolean) {
        statusText?.text = text
        progress?.visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun close() {
        // isAdded skips a fragment that is already detached. Allowing state loss lets callbacks
        // close the overlay even after the host's state was saved.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onLoading() = showStatus("Processing", true)

    override fun onProcessingStarted() = showStatus("Uploading", true)

    override fun onRetry() = showStatus("Processing failed, retrying", true)

    /**
     * Finishing processing keeps the same Uploading text shown when processing started.
     */
    override fun onComplete() = showStatus("Uploading", true)

    override fun onPostSuccess(response: VerMediaPostWidgetViewConfig) {
        eventTracker.logEvent("post_successful")
        // The draft is reset before the feed refresh, and the overlay is closed before the post
        // opens; a null post id opens nothing.
        viewModel.reset()
        feedFragment?.refreshFeed()
        close()
        // The new post opens, as the host's "View post" action does.
        response.mediaPostWidgetDataConfig.id?.let { DeepLinkHandler.openUrl("/post/$it") }
    }

    override fun onPostFailed() {
        // The overlay stays up with the spinner hidden; it is not closed here.
        viewModel.isUploading = false
        showStatus("Upload failed", false)
    }

    /**
     * The draft was a comment on [response]'s post (a reply when it names a parent): the list it
     * was written from posts it and puts it in place (UiEventObserver kind 4).
     */
    override fun onCommentAdded(response: AddCommentArgument?) {
        // No post to comment on: the draft is a new post, which goes on to be posted (onPostSuccess).
        if (response?.postId == null) return
        eventTracker.logEvent("comment_successful")
        val feed = feedFragment
        // postId is already known to be non-null from the early return, so feedFragment is the
        // check that decides here.
        val postId = response?.postId
        if (feed != null && postId != null) {
            val here = CurrentLocationStore.currentLocationData
            val at = here?.currentLatLng
            // An unknown location sends an empty name and an empty coordinate list. Otherwise
            // coordinates go latitude first: 12.97, 77.59 gives [12.97, 77.59].
            val location = StoryRequest.Loc(
                here?.currentLocationString ?: "",
                if (at != null) listOf(at.latitude, at.longitude) else emptyList()
            )
            // No media sends null rather than an empty list. Otherwise the request gets its own
            // list, separate from the draft's.
            val media = viewModel.mediaItems.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }
            UiEventObserver(feed, 4).onChanged(
                // A reply aimed at the post itself is a comment of its own (no parent comment).
                PostCommentRequest(
                    viewModel.description, postId, response.parentID?.takeIf { it != postId }, location, media
                )
            )
        }
        // The upload step reads the comment argument again once this returns; clear the draft after.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            viewModel.reset()
            // Closing happens in the same posted turn, so the overlay stays until the reset has
            // run.
            close()
        }
    }

    override fun onDismiss() = close()
}
