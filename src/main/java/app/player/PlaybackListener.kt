/*
 * Sends ExoPlayer playback events to analytics. Only the switch into the playing state does
 * anything: it logs a "VideoPlay"/"playing" event through PlayerSetup's shared instance, tagged
 * with PlayerSetup.analyticsTag. Every other callback is empty.
 */
package app.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class PlaybackListener(private val context: Context):Player.EventListener {

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // This runs each time playback starts or resumes, so pausing and then playing again logs a
        // second event. The change to not playing logs nothing.
        if(isPlaying){
            PlayerSetup.instance.getAnalytics().logEvent(context, "VideoPlay", "playing", PlayerSetup.analyticsTag)
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onSeekProcessed() {
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }
}
