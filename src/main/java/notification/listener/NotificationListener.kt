package notification.listener

import android.service.notification.NotificationListenerService
import java.util.concurrent.Semaphore

class NotificationListener : NotificationListenerService() {

    override fun onListenerConnected() {
        super.onListenerConnected()
    }

    companion object {
        /**
         * Starts with zero permits, so an acquire blocks until a release.
         */
        val semaphore = Semaphore(0)
    }
}
