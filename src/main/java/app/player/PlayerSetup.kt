/*
 * Holds process-wide player configuration and the custom factories passed to ExoPlayer. The
 * companion keeps mutable state shared by all callers: the single instance, the analytics tag, the
 * media component provider and the last media URL. Its init block installs a DefaultAnalytics in
 * AnalyticsConfig when the class loads, so getAnalytics usually finds a value there. The nested
 * factories limit playback to one MediaCodec video renderer and one audio renderer, and to
 * Matroska and MP4 containers.
 */
package app.player

import analytics.Analytics
import analytics.DefaultAnalytics
import app.player.factory.DefaultMediaComponentFactory
import app.player.factory.MediaComponentFactory
import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import config.AnalyticsConfig

class PlayerSetup {

    fun getAnalytics(): Analytics {
        // The companion init sets AnalyticsConfig.analytics when the class loads. This fallback
        // therefore applies only if the value is later set back to null, and then each call builds
        // a fresh object.
        return AnalyticsConfig.analytics ?: DefaultAnalytics()
    }

    companion object {
        val instance: PlayerSetup = PlayerSetup()
        /**
         * Null until assigned, and passed to logEvent unchanged.
         */
        var analyticsTag: String? = null

        /** Builds the player's data sources, load control and bandwidth meter. */
        var provider: MediaComponentFactory = DefaultMediaComponentFactory()

        /** URL of the media source built last. */
        var currentUrl: String? = null

        init {
            // Replaces any analytics object stored in AnalyticsConfig before this class loaded.
            AnalyticsConfig.analytics = DefaultAnalytics()
        }
    }

    class DefaultRenderersFactory2(val context: Context):RenderersFactory{
        @Override
        override fun createRenderers(
            eventHandler: Handler,
            videoRendererEventListener: VideoRendererEventListener,
            audioRendererEventListener: AudioRendererEventListener,
            textRendererOutput: TextOutput,
            metadataRendererOutput: MetadataOutput
        ): Array<Renderer>{
            // Per the library constructor, the video renderer gets a 5000 ms allowed joining time
            // and no decoder fallback. It reports dropped frames to the listener after at most 50.
            val mediaCodecVideoRenderer = MediaCodecVideoRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                5000,
                false,
                eventHandler,
                videoRendererEventListener,
                50);

            // audio renderer
            val audioSink = DefaultAudioSink(null, arrayOf());
            // The audio renderer also has decoder fallback off. The sink above has null audio
            // capabilities and an empty array of audio processors.
            val mediaCodecAudioRenderer = MediaCodecAudioRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                false,
                eventHandler,
                audioRendererEventListener,
                audioSink
            );
            // Only these two renderers are returned. The text and metadata outputs passed in are
            // never used, so subtitle and metadata tracks have no renderer.
            return arrayOf(mediaCodecVideoRenderer, mediaCodecAudioRenderer);
        }
    }

    class DefaultExtractorsFactory2:ExtractorsFactory{
        @Override
        override fun createExtractors(): Array<Extractor> {
            // Only Matroska and MP4 extractors are offered, so sources built with this factory
            // cannot read other container formats.
            return arrayOf(
                MatroskaExtractor(), Mp4Extractor()
            )
        }
    }
}
