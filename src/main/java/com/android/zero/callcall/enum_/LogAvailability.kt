/*
 * Log retention choices, each paired with a fixed label string.
 */
package com.android.zero.callcall.enum_

enum class LogAvailability(val stringValue: String) {
    ALL_TIME("Never"),
    EIGHT_HOURS("8 hours"),
    TWENTY_FOUR_HOURS("24 hours"),
    SEVEN_DAYS("7 days"),
    NEVER("Instantly")
}
