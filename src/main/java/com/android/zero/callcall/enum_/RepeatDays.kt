/*
 * Repeat modes, each paired with a fixed label string.
 */
package com.android.zero.callcall.enum_

enum class RepeatDays(val stringValue: String) {
    DAILY("Daily"),
    ONCE("Once"),
    MON_TO_FRI("Mon To Fri"),
    CUSTOM("Custom")
}
