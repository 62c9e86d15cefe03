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
import app.creation.upload.PostStatusListener
import app.creation.upload.startProcessing
import com.android.zero.creation.viewmodels.PostViewModel
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import kotlinx.coroutines.launch
import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.domain.data.PostCommentRequest
import deeplink.DeepLinkHandler
import feed.listener.PostCommentCoroutine
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown over the screen after the composer closes: processes and uploads the draft held by the
 * shared [PostViewModel], shows each step, and closes itself when the post (or comment) is done.
 * On success the feed it was opened from ([feedFragment]) is refreshed.
 */
class UploadStatusFragment : BaseFragment(), PostStatusListener {

    var feedFragment: ListFeedFragment? = null

    /** Set once processing has begun (or the upload has finished), so it is not started twice. */
    var processingStarted = false

    val viewModel: PostViewModel by sharedViewModel()
    private var statusText: TextView? = null
    private var progress: ProgressBar? = null

    override fun getFragmentName(): String = "UploadStatusFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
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
        viewModel.statusListener = this
        if (!processingStarted) {
            processingStarted = true
            viewLifecycleOwner.lifecycleScope.launch { viewModel.startProcessing() }
        }
    }

    private fun showStatus(text: String, busy: Boolean) {
        statusText?.text = text
        progress?.visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun close() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onLoading() = showStatus("Processing", true)

    override fun onProcessingStarted() = showStatus("Uploading", true)

    override fun onRetry() = showStatus("Processing failed, retrying", true)

    override fun onComplete() = showStatus("Uploading", true)

    override fun onPostSuccess(response: VerMediaPostWidgetViewConfig) {
        eventTracker.logEvent("post_successful")
        viewModel.reset()
        feedFragment?.refreshFeed()
        close()
        // The new post opens, as the host's "View post" action does.
        response.mediaPostWidgetDataConfig.id?.let { DeepLinkHandler.openUrl("/post/$it") }
    }

    override fun onPostFailed() {
        viewModel.isUploading = false
        showStatus("Upload failed", false)
    }

    /** A reply: once its media is uploaded, the comment is posted through the feed it was opened from. */
    override fun onCommentAdded(response: AddCommentArgument?) {
        val postId = response?.postId ?: return
        val feed = feedFragment ?: return
        val place = CurrentLocationStore.currentLocationData
        val at = place?.currentLatLng
        val request = PostCommentRequest(viewModel.caption, postId, response.parentID,
            StoryRequest.Loc(place?.currentLocationString.orEmpty(), listOfNotNull(at?.latitude, at?.longitude)),
            ArrayList(viewModel.mediaItems))
        feed.pagingHelper.scope.launch {
            PostCommentCoroutine(feed.pagingHelper, postId, request, CommentResultHandler(this@UploadStatusFragment)).invokeSuspend()
        }
    }

    override fun onDismiss() = close()
}
