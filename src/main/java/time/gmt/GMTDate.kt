/*
 * Holds a moment split into GMT calendar fields along with its epoch-millisecond timestamp.
 */
package time.gmt

data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: GmtDayOfWeek,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: GmtMonth,
    val year: Int,
    val timestamp: Long
): Comparable<GMTDate> {
    /**
     * Ordering compares timestamps alone; the other fields never affect it.
     */
    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    companion object {
        // The moment at timestamp 0, the Unix epoch.
        val START = toGmtDate(0L)
    }
}
