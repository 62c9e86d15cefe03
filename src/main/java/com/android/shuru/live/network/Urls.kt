/*
 * String constants for hosts and path segments, most marked internal so only this module sees
 * them.
 */
package com.android.shuru.live.network

internal const val HOST_SHURU = "api.service.example"
internal const val HOST_13     = "203.0.113.10"
internal const val API = "api"
internal const val V1 = "v1"
internal const val MEETING = "meeting"
internal const val START_MEETING = "startMeeting"
internal const val CALL_LOGS = "callLogs"
internal const val TOKEN = "token"
/**
 * Public and nullable, currently null, so any caller must handle a missing port.
 */
val PORT_9000 : Int? = null
internal const val USER = "user"
internal const val ID_FROM_HANDLE = "idFromHandle"
internal const val START_SESSION = "startSession"
internal const val END_SESSION = "endSession"
internal const val GET_ROOM_DETAILS = "getRoomDetails"
