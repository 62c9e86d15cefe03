/*
 * A TimerTask that advances the view model's elapsed-second counter and reports the new total to
 * the record listener, if one is set.
 */
package timer

import com.android.zero.media.RecordVideoViewModel
import java.util.TimerTask

/** Ticks once a second while a video records: counts the seconds and reports them as "mm:ss". */
class ElapsedTimeTask(private val viewModel: RecordVideoViewModel) : TimerTask() {
    override fun run() {
        viewModel.elapsedSeconds++
        val seconds = viewModel.elapsedSeconds
        // For example, 125 seconds gives 02:05. Past 99 minutes the minute field just widens, so
        // 6000 seconds gives 100:00.
        val time = String.format("%02d:%02d", seconds / 60, seconds % 60)
        viewModel.recordListener?.onProgress(time, seconds)
    }
}
