package feed.ui

import android.content.Context
import android.net.Uri
import app.notification.notifyQrSaved
import app.utils.hide
import app.utils.show

class ImageDownloadCallback(
  private val fragment: ImageSlidePageFragment,
  private val context: Context,
) : Function1<Uri?, Unit> {
  /**
   * A null uri is ignored without a message, unlike the video callback; controls are restored
   * regardless.
   */
  override fun invoke(uri: Uri?) {
    uri?.let {
      context.notifyQrSaved(it, "image/*")
    }
    fragment.binding.run {
      downloadProgress.hide()
      download.show()
    }
  }
}
