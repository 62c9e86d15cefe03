/*
 * Comparing the Long post times avoids the overflow a subtraction could hit. For example, times
 * 100 and 250 give a negative result, so the notification posted at 100 sorts first.
 */
package notifications

import android.service.notification.StatusBarNotification

/**
 * Orders active notifications oldest first (by post time), so the first one is the one to drop
 * (MeetingCallManager keeps the shade under the system's per-app limit).
 */
object NotificationComparator : Comparator<StatusBarNotification> {
    override fun compare(a: StatusBarNotification, b: StatusBarNotification): Int =
        a.postTime.compareTo(b.postTime)
}
