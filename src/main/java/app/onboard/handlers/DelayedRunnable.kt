/*
 * Runnable posted by the splash that calls navigateAfterSplash on the splash it holds; elapsed
 * records how long the splash had been shown when it was posted.
 */
package app.onboard.handlers

import com.android.zero.onboard.ui.SplashActivity

/**
 * Re-runs the splash navigation once the rest of the minimum splash time has passed; [elapsed] is
 * the time already shown when it was posted. navigateAfterSplash itself skips a splash that has
 * already routed, so two pending runs don't open the next screen twice.
 */
class DelayedRunnable(val elapsed: Long, private val splash: SplashActivity) : Runnable {
    override fun run() {
        splash.navigateAfterSplash()
    }
}
