/*
 * Exercises the vaccination form reached by the autobook deep link: its validation toasts, saving
 * the details to preferences, refilling them on a later open, its outbound links, and the trigger
 * variant, which depends on notification-listener access. The splash runs first so that a guest id
 * exists. Each call to open builds a fresh hub and routes the link into it, so reopening proves
 * the values come back from storage. saveAndToast clicks save and returns the newest toast. The
 * steps fill one more field before each save, so every assertion reads the message for the next
 * thing still missing.
 */
package com.android.zero.vaccination

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.SplashActivity
import com.android.zero.web.WebActivity
import deeplink.DeepLinkHandler
import deeplink.capture
import host.StandInTest
import host.TestBackend
import host.runFor
import notification.listener.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaccinationFragmentTest : StandInTest() {
    private val backend get() = TestBackend.stub
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a new CallCallActivity on every call, waits 1 s before and after routing the link,
     * and requires exactly one VaccinationFragment with a view.
     */
    private fun open(link: String): Pair<CallCallActivity, View> {
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1000)
        DeepLinkHandler.openUrl(link)
        runFor(1000)
        return hub to hub.supportFragmentManager.fragments.filterIsInstance<VaccinationFragment>().single().requireView()
    }

    /**
     * Returns null when no toast has been shown yet.
     */
    private fun View.saveAndToast(): String? {
        findViewById<View>(R.id.register_for_alert)!!.performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun detailsFilledFromTheAutobookLinkAreCheckedSavedAndComeBackAndTheNotificationTriggerRegistersThem() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get() // registers the guest
        // Polls up to 100 × 100 ms until the splash has stored a guest uid.
        repeat(100) { if (AppPreferences.getGuestUid(app) == null) runFor(100) }
        runFor(2500) // the splash routes on once its two seconds are over
        // Consumes every intent the splash started, so that later reads of started activities see
        // only what the form starts.
        while (shadowOf(splash).nextStartedActivity != null) continue
        val (hub, form) = open("https://app.example/autobook")
        assertNull(ShadowToast.getLatestToast()) // nothing typed, nothing checked yet
        val name = form.findViewById<EditText>(R.id.user_name)!!
        val mobile = form.findViewById<EditText>(R.id.mobile)!!
        assertEquals(hub.getString(R.string.name_error), form.saveAndToast())
        name.setText("Asha Rao")
        // A five-digit number is rejected with phone_error once the name is present.
        mobile.setText("98765")
        assertEquals(hub.getString(R.string.phone_error), form.saveAndToast())
        mobile.setText("9876543210")
        form.findViewById<View>(R.id.type_pin)!!.performClick()
        // After pin entry is chosen, a four-digit pin gives valid_pin_error.
        form.findViewById<EditText>(R.id.pin_code)!!.setText("1100")
        assertEquals(hub.getString(R.string.valid_pin_error), form.saveAndToast())
        form.findViewById<View>(R.id.type_state)!!.performClick()
        val state = form.findViewById<Spinner>(R.id.select_state)!!
        val city = form.findViewById<Spinner>(R.id.select_city)!!
        // In state mode, saving with no state or district chosen gives state_district.
        assertEquals(hub.getString(R.string.state_district), form.saveAndToast())
        state.setSelection(2) // Karnataka
        // The wait after each selection lets the spinner's listener run, so the district list is
        // filled before an index in it is chosen.
        runFor(500)
        city.setSelection(2) // Mysuru
        runFor(500)
        // age_18 is the choice that makes the saved JSON carry "minAge":18.
        form.findViewById<View>(R.id.age_18)!!.performClick()
        capture(hub, "vaccination-form")
        assertEquals(hub.getString(R.string.details_saved), form.saveAndToast())
        // The saved details are JSON text under vc_op_details. The checks look for the quoted
        // name, the district and the minimum age.
        val saved = app.getSharedPreferences("PERSIST_PREF", 0).getString("vc_op_details", "")!!
        // Passing saved as the message prints the whole stored string if the check fails.
        assertTrue(saved, saved.contains("\"Asha Rao\"") && saved.contains("Mysuru") && saved.contains("\"minAge\":18"))

        val (_, again) = open("https://app.example/autobook")
        assertEquals("Asha Rao", again.findViewById<EditText>(R.id.user_name)!!.text.toString())
        assertEquals("9876543210", again.findViewById<EditText>(R.id.mobile)!!.text.toString())
        // A fresh fragment shows the stored name, number and district, so these values can only
        // have come from preferences.
        assertEquals("Mysuru", again.findViewById<Spinner>(R.id.select_city)!!.selectedItem)

        // Its links: the registration site and the video in the app's web screen, the app shared.
        for ((id, url) in listOf(R.id.cowin_register to "https://selfregistration.cowin.gov.in/", R.id.tutorial_to_register to "https://youtu.be/nbqqC9No1DM")) {
            again.findViewById<View>(id)!!.performClick()
            // Each link opens WebActivity with the URL as the intent data. Comparing pairs shows
            // both the class and the URL on a mismatch.
            val web = shadowOf(app).nextStartedActivity
            assertEquals(WebActivity::class.java.name to url, web.component?.className to web.dataString)
        }
        again.findViewById<View>(R.id.vaccine_share)!!.performClick()
        // Sharing goes through a chooser intent and not straight to one target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)

        // From the slot notification: without notification access the settings open, with it the details are registered.
        open("https://app.example/autobook?trigger=true")
        // Without listener access, the trigger link opens the notification-listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Enables access by writing the listener's flattened component name into the secure
        // setting, so the next trigger open goes ahead.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        open("https://app.example/autobook?trigger=true")
        // Polls up to 50 × 500 ms = 25 s for the backend to record a registration that carries the
        // saved name.
        repeat(50) { if (backend.lastVaccineRegistration()?.contains("Asha Rao") != true) runFor(500) }
        val registered = backend.lastVaccineRegistration()!!
        assertTrue(registered, registered.contains("Asha Rao") && registered.contains("Mysuru"))
    }
}
