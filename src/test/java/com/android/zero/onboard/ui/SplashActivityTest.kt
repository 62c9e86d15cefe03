/*
 * Checks the splash screen's first run. It shows the bundled app name, fetches the app config into
 * AppContextHolder, registers a guest id in PERSIST_PREF and then routes to LoginActivity. When
 * guest registration fails, it has to show a retry sheet instead and route only after a retry
 * succeeds. This class gets the backend ready itself in startBackend and stops Koin after each
 * test, so every test starts with no Koin context left over.
 */
package com.android.zero.onboard.ui

import android.os.Looper
import app.common.callbacks.GenericBottomSheet
import host.TestBackend
import com.android.zero.R
import v4.AppContextHolder
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SplashActivityTest {
    /**
     * Stops Koin so the next test's activities can start their own context.
     */
    @After
    fun tearDown() = stopKoin()

    /** The splash measures its 2 s with the wall clock, so real time passes with looper time. */
    private fun runFor(millis: Long) = repeat((millis / 100).toInt()) {
        Thread.sleep(100)
        // Works in whole 100 ms steps, so the remainder is dropped: runFor(250) covers 200 ms, and
        // anything under 100 does nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Before
    fun startBackend() {
        // The value is discarded; the property is read only for what getting it does before an
        // activity starts.
        TestBackend.stub
    }

    @Test
    fun showsConfigTextRegistersGuestAndRoutesToLogin() {
        // Clears any config kept from an earlier test, so the first frame has to show the
        // new_gen_app fallback.
        AppContextHolder.appConfig = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(splash.getString(R.string.new_gen_app), splash.binding.appNameText.text.toString())
        runFor(1000)
        assertEquals("Call anyone with a link", AppContextHolder.appConfig?.splashText)
        runFor(2000)
        val prefs = splash.getSharedPreferences("PERSIST_PREF", 0)
        assertFalse(prefs.getString("GUEST_UID_KEY", null).isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Exactly one start was queued: the login screen, and nothing after it.
        assertNull(shadowOf(splash).nextStartedActivity)
        // A second splash shows the config's splash text at once, read from what the first run
        // kept.
        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Call anyone with a link", next.binding.appNameText.text.toString())
    }

    @Test
    fun failedGuestRegistrationShowsRetrySheetAndRetryRegisters() {
        // With the backend stopped, guest registration fails, so after 3 s the sheet is showing
        // and nothing has been started.
        TestBackend.stub.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runFor(3000)
        val sheet = splash.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as GenericBottomSheet
        assertTrue(sheet.dialog!!.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The backend is brought back before the positive button is tapped, so that the retried
        // registration succeeds and leads on to login.
        TestBackend.restart()
        sheet.binding.postiveButton.performClick()
        runFor(3000)
        assertFalse(splash.getSharedPreferences("PERSIST_PREF", 0).getString("GUEST_UID_KEY", null).isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
