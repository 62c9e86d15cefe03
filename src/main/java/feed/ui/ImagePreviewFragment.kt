/*
 * Shows a pager of preview images from an ImagePreviewArgument and lets the user save or share the
 * item on the current page. newInstance stores the argument in the bundle; onViewCreated reads it
 * into the view model, builds the pager and routes both buttons to onClick. Each button swaps
 * itself for a progress indicator and calls startDownload. startDownload picks the branded video
 * path or the image path of the current item, and PickCallback hands the result back as a uri and
 * mime type pair. The click's callback then notifies or shares, shows a toast on a null uri, and
 * restores the buttons.
 */
package feed.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import v4.AppContextHolder
import app.databinding.FragmentImagePreviewBinding
import app.feed.ImageSlidePagerAdapter
import app.base.BaseFragment
import app.notification.notifyQrSaved
import app.utils.ShareArguments
import app.utils.brandImageWithLogo
import app.utils.downloadVideo
import app.utils.hide
import app.utils.shareArguments
import app.utils.show
import app.utils.showLongToast
import com.android.zero.R
import com.android.zero.feed.data.models.VideoMediaItem
import com.android.zero.feed.domain.data.ImagePreviewArgument
import com.android.zero.feed.presentation.viewmodel.ImagePreviewViewModel

class ImagePreviewFragment : BaseFragment(), View.OnClickListener {

  /**
   * Set on entry to startDownload and cleared on every branch before a download helper or the
   * callback runs.
   */
  private var isLoading: Boolean = false

  private lateinit var binding: FragmentImagePreviewBinding
  /**
   * Created by NewInstanceFactory.create rather than obtained through a ViewModelProvider store,
   * so only this lazy field holds it; onViewCreated sets its argument.
   */
  val viewModel: ImagePreviewViewModel by lazy {
    ViewModelProvider.NewInstanceFactory().create(ImagePreviewViewModel::class.java)
  }

  companion object {
    const val DEFAULT_FLAG = 0

    /**
     * Stores the argument under "arg", the key onViewCreated reads back.
     */
    @JvmStatic
    fun newInstance(argument: ImagePreviewArgument): ImagePreviewFragment {
      val fragment = ImagePreviewFragment()
      val args = Bundle()
      args.putParcelable("arg", argument)
      fragment.arguments = args
      return fragment
    }
  }

  override fun getFragmentName(): String = "ImagePreviewFragment"

  override fun onBackPressed(): Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentImagePreviewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Null when the fragment was built without newInstance; the pager then gets a null image list
    // and the download button stays gone.
    viewModel.argument = arguments?.getParcelable("arg")

    val horizontalViewPager = binding.viewPager
    // Keeps one page on each side of the current one alive.
    horizontalViewPager.offscreenPageLimit = 1
    horizontalViewPager.adapter = ImageSlidePagerAdapter(this, viewModel.argument?.images)
    // Posted so it runs on the main thread after the pending layout pass, once the adapter is set.
    horizontalViewPager.post(DispatchRunnable(horizontalViewPager, this, DEFAULT_FLAG))

    // A null argument or a null allowDownload counts as not allowed.
    if (viewModel.argument?.allowDownload == true) {
      binding.download.show()
    } else {
      binding.download.visibility = View.GONE
    }

    // Both buttons go to onClick, which tells them apart by view id.
    binding.download.setOnClickListener(this)
    binding.whatsappShare.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    val context = AppContextHolder.activityContext
    when (v?.id) {
      R.id.download -> {
        // Progress replaces both buttons until startDownload's callback restores them; for a video
        // without a branding path the callback never runs, and only the download button comes
        // back.
        binding.downloadProgress.show()
        binding.download.hide()
        binding.whatsappShare.hide()

        // A null uri shows the unable-to-download toast; otherwise the saved notification carries
        // the mime type that PickCallback paired with the uri.
        startDownload { uriMimeType ->
          uriMimeType.first?.let {
            context.notifyQrSaved(
              uri = it,
              type = uriMimeType.second,
            )
          } ?: context.showLongToast(context.getString(R.string.unable_to_download_media))
          binding.downloadProgress.hide()
          binding.download.show()
          binding.whatsappShare.show()
        }
      }
      R.id.whatsappShare -> {
        binding.downloadProgress.show()
        binding.whatsappShare.hide()
        binding.download.hide()

        startDownload { uriMimeType ->
          uriMimeType.first?.let { uri ->
            val shareArgs = ShareArguments(
              getString(R.string.apne_nagar_ki_app) +
                "\n\n*Downalod app*: https://app-link.example/get-app",
              uri,
              true,
              false,
              true,
            )
            // The fragment's own context is null once it is detached; then nothing is shared, but
            // the buttons are still restored below.
            this@ImagePreviewFragment.context?.let {
              shareArguments(
                context = it,
                arguments = shareArgs,
              )
            }
          } ?: context.showLongToast(context.getString(R.string.unable_to_download_media))

          binding.downloadProgress.hide()
          binding.whatsappShare.show()
          binding.download.show()
        }
      }
    }
  }

  // Pairs the downloaded uri with its mime type before handing it on.
  private inner class PickCallback(
    private val callback: (Pair<Uri?, String>) -> Unit,
    private val mimeType: String,
  ) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
      callback(uri to mimeType)
    }
  }

  private fun startDownload(callback: ((Pair<Uri?, String>) -> Unit)) {
    // While the flag is set, the call returns without ever calling callback.
    if (isLoading) return
    isLoading = true

    val context = AppContextHolder.activityContext
    // The item under the pager's current page is the one saved or shared; a null argument or image
    // list leaves item null and the callback gets a null uri.
    val item = viewModel.argument?.images?.get(binding.viewPager.currentItem)
    if (item != null && item.isVideo()) {
      val videoUrlPath = (item as VideoMediaItem).brandingPath
      if (videoUrlPath != null) {
        isLoading = false
        downloadVideo(
          activity = context as BaseActivity,
          videoUrl = videoUrlPath,
          callback = PickCallback(callback, "video/*"),
        )
      } else {
        // No path: the toast and button restore happen here, because this branch never calls
        // callback.
        isLoading = false
        context.showLongToast(context.getString(R.string.can_not_download_video))
        binding.downloadProgress.visibility = View.GONE
        binding.download.show()
      }
    } else {
      // Images use thumbnailPath; when it is null, or the item is no image, the callback gets a
      // null uri so the buttons are restored.
      val imageUrl = item?.takeIf { it.isImage() }?.thumbnailPath
      isLoading = false
      if (imageUrl != null) {
        brandImageWithLogo(
          activity = context as BaseActivity,
          postUrl = imageUrl,
          resources = resources,
          user = viewModel.argument?.user,
          callback = PickCallback(callback, "image/*"),
        )
      } else {
        callback(null to "image/*")
      }
    }
  }
}
