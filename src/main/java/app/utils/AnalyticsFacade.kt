package app.utils

import org.koin.java.KoinJavaComponent as Injector

object AnalyticsFacade {
    /**
     * Resolved lazily from the injector on first use, so tracking before injection is set up
     * fails.
     */
    val analytics: AnalyticsLogger by Injector.inject(AnalyticsLogger::class.java)
    /**
     * Every track call reaches the shared logger with only the event name and id parameters.
     */
    @JvmField
    val instance = Tracker()

    /** Same as `instance.track`: the event name with the id parameters only. */
    fun logEvent(eventName: String) = analytics.logEvent(eventName)

    class Tracker{
        fun track(eventName:String){
            analytics.logEvent(eventName)
        }
    }
}
