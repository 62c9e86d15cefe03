/*
 * Holds the string constants live, meeting and call for meeting kinds, on a runtime-retained
 * annotation.
 */
package com.android.zero.call

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class MeetingTypes() {
    companion object {
        const val LIVE = "live"
        const val MEETING = "meeting"
        const val CALL = "call"
    }
}
