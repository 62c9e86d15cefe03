/*
 * Adapts Koin's Logger to Android. The level constructor writes to Logcat under "[Koin]", while
 * the no-argument one sets Level.NONE and mode 1, which prints every call to System.err.
 */
package app.branoro

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidLogger : Logger {
    // 0 writes to Logcat; 1 only reports calls that should never reach it
    val mode: Int

    constructor() : super(Level.NONE) {
        mode = 1
    }

    constructor(lvl: Level) : super(lvl) {
        mode = 0
    }

    override fun log(lvl: Level, msg: String) {
        when (mode) {
            // Enum order does the filtering, so a logger set to INFO drops DEBUG messages.
            0 -> if (level <= lvl) {
                when (lvl) {
                    Level.DEBUG -> Log.d("[Koin]", msg)
                    Level.INFO -> Log.i("[Koin]", msg)
                    Level.ERROR -> Log.e("[Koin]", msg)
                    else -> Log.e("[Koin]", msg)
                }
            }
            else -> System.err.println("should not see this - $lvl - $msg")
        }
    }
}
