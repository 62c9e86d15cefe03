package com.android.zero.ui.notifications

import androidx.appcompat.app.AppCompatActivity

/**
 * The incoming-call screen, absent from the first commit. Its only caller,
 * CallNotificationActionReceiver, checks whether the current activity is one (and does nothing
 * more), so it carries no members of its own.
 */
class IncomingCallActivity : AppCompatActivity()
