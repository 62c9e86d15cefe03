package notification.listener

import java.util.concurrent.Semaphore

class NotificationListener : NotificationWatcherService() {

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
