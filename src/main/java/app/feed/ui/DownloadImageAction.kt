package app.feed.ui

import android.net.Uri
import app.notification.notifyQrSaved as saveMedia
import app.utils.hide
import app.utils.show
import com.android.zero.feed.presentation.views.StoryInfoView

class DownloadImageAction(
    private val storyView: StoryInfoView
) : (Uri?) -> Unit {

    override fun invoke(imageUri: Uri?) {
        // A null URI is skipped silently, with no error toast.
        imageUri?.also {
            storyView.context.saveMedia(it, "image/*")
        }
        // The button is restored even when nothing was saved.
        storyView.binding.downloadProgress.hide()
        storyView.binding.download.show()
    }
}
