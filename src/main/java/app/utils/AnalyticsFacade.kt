package app.utils

import core.Injector

object AnalyticsFacade {
    /**
     * Resolved lazily from the injector on first use, so tracking before injection is set up
     * fails.
     */
    val analytics by Injector.inject(AnalyticsLogger::class.java)
    /**
     * Every track call reaches the shared logger with only the event name and id parameters.
     */
    val instance = Tracker()

    class Tracker{
        fun track(eventName:String){
            analytics.logEvent(eventName)
        }
    }
}
