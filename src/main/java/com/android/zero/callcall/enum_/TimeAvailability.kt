/*
 * Two time availability modes; Availability defaults to ALWAYS.
 */
package com.android.zero.callcall.enum_

enum class TimeAvailability {
    ALWAYS, CUSTOM
}
