/*
 * Holds one shared ExoPlayer, and every source it plays is read through an on-disk media cache.
 * getInstance creates the instance lazily under a lock. Construction sets up the
 * least-recently-used cache, setupPlayer then builds the player, and playingState gets a permanent
 * observer. play moves the single player between ExtendedExoPlayerView instances and prepares a
 * new source only when the view or the URL changes. Before each switch, reportStats queues watch
 * statistics for the item named by metaData.
 */
package player

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.zero.creation.ui.ExtendedExoPlayerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import analytics.SessionTracker
import v4.AppContextHolder
import java.io.File

class MediaPlayerManager {
    var player: SimpleExoPlayer? = null
    var playerView: ExtendedExoPlayerView? = null
    /**
     * Together with playerView, this is the key play compares to choose between resuming and
     * preparing a new source.
     */
    var currentUrl: String? = null
    /**
     * reportStats uses this to name the item; it sets it back to null after one report, so an item
     * is reported again only if this is set again.
     */
    var metaData: MediaMetaData? = null
    var playingState = MutableLiveData<Boolean>()
    val cacheDataSourceFactory: CacheDataSourceFactory

    companion object InstanceProvider {
        @Volatile
        private var instance: MediaPlayerManager? = null

        fun getInstance(context: Context): MediaPlayerManager {
            // The unlocked read skips locking once the instance exists. The second check inside
            // the lock stops two threads from both creating one.
            return instance ?: synchronized(this) {
                instance ?: MediaPlayerManager().apply {
                    instance = this
                    instance!!.setupPlayer(context)
                    playingState.observeForever(PlayingStateObserver.observer)
                }
            }
        }
    }

    init {
        val downloadDirectory = File(AppContextHolder.context.cacheDir, "media")
        val databaseProvider = ExoDatabaseProvider(AppContextHolder.context)
        // 25 * 2 * 1024 * 1024 = 52,428,800 bytes, or 50 MiB. Least recently used entries are
        // evicted beyond that size.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor((25 * 2 * 1024 * 1024).toLong())
        val cache = SimpleCache(downloadDirectory, cacheEvictor, databaseProvider)
        val dataSourceFactory = DefaultDataSourceFactory(AppContextHolder.context, "ExoplayerApp")
        // Reads try the cache first and fall back to the default data source, filling the cache as
        // data arrives.
        cacheDataSourceFactory = CacheDataSourceFactory(cache, dataSourceFactory)
    }

    private fun setupPlayer(context: Context) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
        val renderersFactory = DefaultRenderersFactory(context)
        val exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory).build()
        exoPlayer.setHandleWakeLock(true)
        exoPlayer.setHandleAudioBecomingNoisy(true)
        // Passing true lets the player manage audio focus itself. The noisy-audio flag pauses
        // playback when output becomes noisy, for example when headphones are unplugged.
        exoPlayer.setAudioAttributes(audioAttributes, true)
        player = exoPlayer
    }

    fun pause() {
        // The source and position are kept, so a later play with the same view and URL just
        // resumes.
        player?.playWhenReady = false
    }

    fun play(rView: ExtendedExoPlayerView, url: String) {
        if (playerView != rView || url != currentUrl) {
            if (playerView != null) {
                // This unhooks the old view from the player so that only the new view shows it.
                playerView!!.player?.removeListener(playerView!!.playerListener)
                playerView!!.setPlayer(null)
            }
            // This must run before the fields change, while the player's position and duration
            // still belong to the outgoing item.
            reportStats()
            playerView = rView
            val userAgent = Util.getUserAgent(rView.context!!, "ExoplayerApp")
            val videoSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(Uri.parse(url))
            // Preparing replaces the previous source and starts from its beginning.
            player?.prepare(videoSource)
            player?.playWhenReady = true
            currentUrl = url
            playerView!!.setPlayer(player)
        } else {
            player?.playWhenReady = true
        }
    }

    fun reportStats() {
        // A positive duration guards the division and skips media whose length is still unknown.
        if (player != null && metaData != null && player!!.duration > 0) {
            // Example: 30,000 ms into 120,000 ms gives 25 percent and 30 seconds watched.
            val percentageWatched = (player!!.currentPosition * 100 / player!!.duration).toInt()
            val timeWatched = player!!.currentPosition.toInt() / 1000
            val post = SessionTracker.PostItemAnalytics(percentageWatched, timeWatched, metaData!!.eid)
            SessionTracker.pendingPosts.add(post)
            metaData = null
        }
    }

    data class MediaMetaData(
        val eid: String
    )
}
