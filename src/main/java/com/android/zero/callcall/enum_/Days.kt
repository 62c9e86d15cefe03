/*
 * Seven weekday constants, Monday through Sunday, in calendar order.
 */
package com.android.zero.callcall.enum_

enum class Days {
    MON, TUE, WED, THU, FRI, SAT, SUN
}
