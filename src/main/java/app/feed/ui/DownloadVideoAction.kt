package app.feed.ui

import android.net.Uri
import app.notification.notifyQrSaved as saveMedia
import app.utils.hide
import app.utils.show
import app.utils.showLongToast
import com.android.zero.R
import com.android.zero.feed.presentation.views.StoryInfoView

class DownloadVideoAction(
    private val storyView: StoryInfoView
) : (Uri?) -> Unit {

    override fun invoke(videoUri: Uri?) {
        if(videoUri != null) {
            storyView.context.saveMedia(videoUri, "video/*")
        } else {
            storyView.context.showLongToast(
                storyView.context.getString(R.string.unable_to_download_media)
            )
        }

        // This runs for both outcomes, so the progress indicator never stays visible after the
        // callback.
        storyView.binding.downloadProgress.hide()
        storyView.binding.download.show()
    }
}
