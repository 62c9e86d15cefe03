package time.gmt

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val GMT_ZONE = TimeZone.getTimeZone("GMT")

/**
 * Converts epoch milliseconds into a GMTDate by reading each field from a GMT Calendar that uses
 * the root locale. A null argument yields the current time.
 */
fun toGmtDate(timeMillis: Long? = null): GMTDate {
    // A fresh Calendar already holds the current instant, which is why a null argument is simply
    // left unapplied.
    val calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT)
    if (timeMillis != null) {
        calendar.timeInMillis = timeMillis
    }
    // Worked weekday values: Monday is 2 in Calendar, giving (2+7-2)%7 = 0; Sunday is 1, giving 6.
    // Calendar.MONTH is zero-based, so it indexes GmtMonth directly.
    return GMTDate(
        seconds = calendar.get(Calendar.SECOND),
        minutes = calendar.get(Calendar.MINUTE),
        hours = calendar.get(Calendar.HOUR_OF_DAY),
        // Calendar weeks start on Sunday; shift so that Monday is index 0
        dayOfWeek = GmtDayOfWeek.values()[(calendar.get(Calendar.DAY_OF_WEEK) + 7 - Calendar.MONDAY) % 7],
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR),
        month = GmtMonth.values()[calendar.get(Calendar.MONTH)],
        year = calendar.get(Calendar.YEAR),
        timestamp = calendar.timeInMillis
    )
}
