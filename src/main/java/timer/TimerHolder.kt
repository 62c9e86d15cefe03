/*
 * A single shared, replaceable Timer slot. A cancelled java.util.Timer rejects new tasks, so a
 * fresh Timer must be stored after a cancel.
 */
package timer

import java.util.Timer

/**
 * Holds the one Timer that the ring/vibrate tasks share, so CancelTimerTask and MeetingCallManager
 * can stop what CallNotificationActionReceiver scheduled. Absent from the first commit; written
 * from those callers (each reads and replaces `timer`).
 */
object TimerHolder {
    var timer: Timer = Timer()
}
