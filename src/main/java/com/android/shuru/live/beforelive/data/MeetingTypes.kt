/*
 * Models the kind of session as a closed set of serializable singletons, each exposing its own
 * string through typeValue. getMeeting turns an incoming string back into the matching singleton,
 * and returns NOT_LIVE for null or any string it does not recognise.
 */
package com.android.shuru.live.beforelive.data

import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingTypes {
    companion object {
        @Serializable
        object CALL : MeetingTypes() {
            const val type = "call"

            override val typeValue: String
                get() = type
        }

        @Serializable
        object MEETING : MeetingTypes() {
            const val type = "meeting"

            override val typeValue: String
                get() = type
        }

        @Serializable
        object LIVE : MeetingTypes() {
            const val type = "live"

            override val typeValue: String
                get() = type
        }

        @Serializable
        object NOT_LIVE : MeetingTypes() {
            const val type = "none"

            override val typeValue: String
                get() = type
        }

        fun getMeeting(string: String?): MeetingTypes {
            // Matching is exact and case-sensitive, so "Live" yields NOT_LIVE. "none" needs no
            // branch of its own because the else case already returns NOT_LIVE.
            return when (string) {
                LIVE.type -> LIVE
                MEETING.type -> MEETING
                CALL.type -> CALL
                else -> NOT_LIVE
            }
        }
    }

    abstract val typeValue: String
}
