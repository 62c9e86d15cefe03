/*
 * Only true pauses the shared player. False or null do nothing, so playback is never resumed here.
 */
package player

import androidx.lifecycle.Observer
import v4.AppContextHolder

/**
 * Reacts to [MediaPlayerManager.playingState], which screens set when they change (e.g. a
 * back-stack change): the shared player is paused so media doesn't keep playing behind them.
 */
object PlayingStateObserver {
    val observer = Observer<Boolean> {
        if (it == true) MediaPlayerManager.getInstance(AppContextHolder.context).pause()
    }
}
