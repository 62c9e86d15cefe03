package app.feed.remote

import android.app.Activity
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger

// The merged class also named an unidentified library interface (h4) and ExoPlayer's
// ControlDispatcher without its members; only the SLF4J logger factory is kept.
class PlayerController : ILoggerFactory {

    /**
     * Nothing is done when an activity is passed.
     */
    fun a(activity: Activity) {

    }

    override fun getLogger(s: String): Logger {
        // Every string maps to the same shared result.
        return NOPLogger.NOP_LOGGER
    }
}
