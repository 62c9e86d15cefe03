package notification.listener

import android.app.Notification
import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.concurrent.Semaphore

class NotificationListener : NotificationListenerService() {

    override fun onListenerConnected() {
        super.onListenerConnected()
    }

    /**
     * A posted message holding a six-digit code (the booking OTP SMS) is handed to
     * BookVaccinationActivity by the local broadcast "custom-event-name" with "OTP_CODE".
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val text = sbn?.notification?.extras?.getCharSequence(Notification.EXTRA_TEXT) ?: return
        val otp = Regex("\\b\\d{6}\\b").find(text)?.value ?: return
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("custom-event-name").putExtra("OTP_CODE", otp))
    }

    companion object {
        /**
         * Starts with zero permits, so an acquire blocks until a release.
         */
        val semaphore = Semaphore(0)
    }
}
