/*
 * Holds shared string keys and action values for passing call data and actions, reachable without
 * an instance through the interface's companion object.
 */
package com.android.zero.call

interface CallConstants {
    companion object {
        const val DATA = "data"
        const val ACTION = "ACTION_TYPE"
        const val CALL_NOTIFICATION_ID = "NOTIFICATION_ID"
        const val RECEIVE_CALL = "RECEIVE_CALL"
        const val CANCEL_CALL = "CANCEL_CALL"
        const val TITLE = "TEXT"
        const val FINISH_CALL_ACTIVITY = "FINISI_INCOMIN_ACTIVITY"
        const val STOP_HANDLER = "STOP_HANDLER"
        const val REJECT_CALL = "START_RING_TONE_FOR_LIVE"
    }
}
