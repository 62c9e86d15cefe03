/*
 * Each timer tick reports the recorder's elapsed time to the view model's listener, both as text
 * and as the raw number.
 */
package app.creation.upload

import com.android.zero.creation.viewmodels.RecordAudioViewModel
import java.util.TimerTask

class RecordingTimerTask(private val viewModel: RecordAudioViewModel) : TimerTask() {

    override fun run() {
        // Single digits get a leading zero, so 7 gives "00:07 / 1:00" and 42 gives "00:42 / 1:00".
        val elapsedTimeString = "${"00:".plus(if (viewModel.recorder.elapsedTime() < 10) "0" else "")}${viewModel.recorder.elapsedTime()} / 1:00"
        viewModel.listener?.onProgress(elapsedTimeString, viewModel.recorder.elapsedTime())
    }
}
