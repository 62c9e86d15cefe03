/*
 * A TimerTask whose only effect is posting true to missedCall. postValue works from the timer's
 * background thread.
 */
package callstate

import java.util.TimerTask

/**
 * Fires when an outgoing call is not answered in time (scheduled on CallStateHolder.delayTimer /
 * timer by RingingActivity and its RTC collector): marks the call missed, which RingingActivity's
 * observer of CallStateHolder.liveData turns into the "unable to answer" end of the call.
 */
class CallTimeoutTask : TimerTask() {
    override fun run() {
        CallStateHolder.missedCall.postValue(true)
    }
}
