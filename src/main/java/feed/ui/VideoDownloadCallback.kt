package feed.ui

import android.content.Context
import android.net.Uri
import app.notification.notifyQrSaved
import app.utils.hide
import app.utils.show
import app.utils.showLongToast
import com.android.zero.R

class VideoDownloadCallback(
  private val fragment: ImageSlidePageFragment,
  private val context: Context,
) : Function1<Uri?, Unit> {
  /**
   * A null uri means the video fetch failed; the user is told, and the button is restored either
   * way.
   */
  override fun invoke(uri: Uri?) {
    uri?.let {
      context.notifyQrSaved(it, "video/*")
    } ?: run {
      context.showLongToast(context.getString(R.string.unable_to_download_media))
    }
    fragment.binding.run {
      downloadProgress.hide()
      download.show()
    }
  }
}
