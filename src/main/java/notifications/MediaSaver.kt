package notifications

/**
 * Notification ids shared by the app's notifications; MeetingCallManager takes the default one
 * for the missed-call notification.
 */
object MediaSaver {
    const val defaultId: Int = 0
}
