package app.live.grid

import com.android.zero.live.inlive.presentation.InLiveViewModel
import java.util.TimerTask

/**
 * Timer task that posts `true` to the view model's muted live data.
 */
class ConnectionTimerTask(private val inLiveViewModel: InLiveViewModel) : TimerTask() {
    /**
     * Runs on the Timer thread, so the value is posted rather than set directly.
     */
    override fun run() {
        inLiveViewModel.mutedLiveData.postValue(true)
    }
}
