/*
 * A timer task that, when run, cancels the shared TimerHolder timer.
 */
package app.utils

import timer.TimerHolder
import java.util.TimerTask

class CancelTimerTask : TimerTask() {
    override fun run() {
        TimerHolder.timer.cancel()
    }
}
