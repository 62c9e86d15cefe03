/*
 * Shows one media item, read from the "arg" parcelable, either as a looping video through an
 * ExoPlayer instance or as an image loaded into an image view, with a position label.
 * onViewCreated picks the branch from the item's runtime type, and buildMediaSource chooses a
 * local or network data source. The player field is the shared state: onResume and onPause toggle
 * playWhenReady on it, and onDestroyView detaches and releases it, so it lives only as long as the
 * view.
 */
package feed.ui

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.databinding.ZoomPlayerBinding
import app.base.ImageLoadListener
import app.imageloader.ImageLoader
import app.player.PlaybackListener
import app.player.PlayerSetup
import app.utils.setClickListener
import app.utils.show
import com.android.zero.R
import com.android.zero.feed.data.models.ImageMediaItem
import com.android.zero.feed.data.models.VideoMediaItem
import com.android.zero.feed.presentation.viewmodel.ImageSlidePageViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

class ImageSlidePageFragment : BaseFragment() {

    val viewModel: ImageSlidePageViewModel by lazy { ImageSlidePageViewModel() }
    lateinit var binding: ZoomPlayerBinding

    /**
     * Null for image items and after onDestroyView; the lifecycle callbacks use safe calls, so
     * they do nothing then.
     */
    var player: SimpleExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val widgetView: View =
            inflater.inflate(R.layout.fragment_single_image_preview, container, false)
        binding = ZoomPlayerBinding.bind(widgetView)
        return binding.root
    }

    override fun getFragmentName(): String {
        return "ImageSlidePageFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.download.setOnClickListener {

        }
        binding.back.setClickListener {
            activity?.onBackPressed()
        }
        // If the argument is missing, neither media view is configured and no label is set.
        viewModel.argument = arguments?.getParcelable("arg")
        viewModel.argument?.let { argument ->
            binding.currentImageIndex.text = String.format(resources.getString(R.string.image_index), argument.position, argument.itemCount)
            if (argument.mediaItem is VideoMediaItem) {
                binding.itemStoryPlayerview.show()
                binding.imageView.visibility = View.GONE
                val videoUrl: VideoMediaItem = argument.mediaItem as VideoMediaItem
                val context = requireContext()
                // Track selection, bandwidth meter, load control and priority task manager all
                // come from defaults or PlayerSetup helpers; only repeat mode and initial
                // playWhenReady are set per page.
                val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
                val exoPlayer = SimpleExoPlayer.Builder(context, PlayerSetup.DefaultRenderersFactory2(context))
                    .setTrackSelector(trackSelector)
                    .setBandwidthMeter(PlayerSetup.provider.createBandwidthMeter(context))
                    .setLoadControl(PlayerSetup.provider.createLoadControl(context))
                    .build()
                exoPlayer.setPriorityTaskManager(PlayerSetup.provider.createPriorityTaskManager(context))
                exoPlayer.addListener(PlaybackListener(context))
                val mediaSource = buildMediaSource(videoUrl)
                // prepare needs the built media source; REPEAT_MODE_ALL then loops the single
                // video indefinitely.
                exoPlayer.prepare(mediaSource)
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                player = exoPlayer
                binding.itemStoryPlayerview.player = player
                // Starts paused; onResume runs after onViewCreated and sets this to true, so
                // playback begins once the fragment is resumed.
                binding.itemStoryPlayerview.player?.playWhenReady = false
            } else if (argument.mediaItem is ImageMediaItem) {
                binding.itemStoryPlayerview.visibility = View.GONE
                binding.imageView.show()
                val imageMedia: ImageMediaItem = argument.mediaItem as ImageMediaItem
                imageMedia.let {
                    // A null linkData passes a null URL to ImageLoader; the listener gets null and
                    // no load callback is registered.
                    ImageLoader.load(
                        binding.imageView,
                        it.linkData?.getUrl(),
                        ImageLoadListener(null),
                        loadCallback = null
                    )
                }
            }
        }
    }

    /**
     * Chooses the data source by isLocal: a local data source factory or the network one, both
     * with the shared extractors factory and a load error policy whose minimum retry count is 3.
     * Each call also overwrites the global PlayerSetup.currentUrl with this item's URL.
     */
    private fun buildMediaSource(videoMediaItem: VideoMediaItem): ProgressiveMediaSource {
        val mediaSource: ProgressiveMediaSource
        if (videoMediaItem.isLocal) {
            val context = requireContext()
            // The local path requires a URL: a null linkData or URL throws here, while the remote
            // path below substitutes an empty string.
            val url: String = videoMediaItem.linkData?.getUrl()!!
            Log.d("OkHttpLogging", "build $url")
            PlayerSetup.currentUrl = url
            val factory = ProgressiveMediaSource.Factory(
                PlayerSetup.provider.createLocalDataSourceFactory(context),
                PlayerSetup.DefaultExtractorsFactory2()
            )
            factory.setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(3))
            mediaSource = factory.createMediaSource(Uri.parse(url))
        } else {
            val context = requireContext()
            val url: String = videoMediaItem.linkData?.getUrl() ?: ""
            Log.d("OkHttpLogging", "build $url")
            PlayerSetup.currentUrl = url
            val factory = ProgressiveMediaSource.Factory(
                PlayerSetup.provider.createDataSourceFactory(context),
                PlayerSetup.DefaultExtractorsFactory2()
            )
            factory.setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(3))
            mediaSource = factory.createMediaSource(Uri.parse(url))
        }
        return mediaSource
    }

    override fun onDestroyView() {
        // Detaches the player from the view before releasing it, then clears the field so later
        // safe calls skip the released instance.
        binding.itemStoryPlayerview.player = null
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val defaultIndex = 0
    }
}
