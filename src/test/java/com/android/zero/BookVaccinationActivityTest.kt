/*
 * Drives automatic vaccine booking against BookingSiteStub, a local HTTP site, together with the
 * test backend. The test swaps in a WebView that records every loadUrl instead of running it, then
 * does by hand what the page's script would do: it posts the filled-in details, then the OTP. The
 * OTP comes from an SMS notification passed through NotificationListener. Once the confirm
 * answer's next URL is fed to the screen's web client, the booking must count as done, and a hub
 * opened later by deep link must show the success sheet.
 */
package com.android.zero

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.service.notification.StatusBarNotification
import android.webkit.WebView
import app.common.callbacks.GenericBottomSheet
import app.utils.AppPreferences
import backend.BookingSiteStub
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.vaccination.data.District
import com.android.zero.vaccination.data.UserOperator
import com.android.zero.vaccination.data.UserPreferenceForVaccine
import deeplink.DeepLinkHandler
import host.TestBackend
import host.runFor
import notification.listener.NotificationListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Robolectric's WebView runs no JavaScript: the test records the script the screen loads and does
 * what the booking page's own script does with it (posts the details, then the OTP).
 */
@RunWith(RobolectricTestRunner::class)
class BookVaccinationActivityTest {
    /**
     * Port 0 lets the system pick any free port, and url() returns the address actually bound. The
     * site is stopped in tearDown.
     */
    private val site = BookingSiteStub.start(0)

    @Before
    fun startBackend() {
        TestBackend.stub
    }

    @After
    fun tearDown() {
        site.stop()
        stopKoin()
    }

    /**
     * Sends body as a POST and returns the status and the response text. HttpURLConnection throws
     * on inputStream for error statuses, so errorStream is read for 400 and above.
     */
    private fun post(path: String, body: String): Pair<Int, String> {
        val c = URL(site.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to stream.use { String(it.readBytes()) }
    }

    @Test
    fun autoBookingFillsThePageTakesTheSmsOtpAndEndsBookedWithTheSuccessSheet() {
        val app = RuntimeEnvironment.getApplication()
        // A guest id must exist before the screen loads, because the screen sends it as the gid
        // header checked below.
        AppPreferences.generateGuestId(app)
        // The saved preferences supply the name, phone and district that the page script fills in.
        UserPreferenceForVaccine.updateData(app, UserOperator("Asha Rao", null, "9876543210", null, 1,
            District("Mysuru", 202, 2, "Karnataka"), 18, isDoseOne = true))
        val page = site.url() + "/autobook-vaccine"
        val booking = Robolectric.buildActivity(BookVaccinationActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup()
        val activity = booking.get()
        val shown = shadowOf(activity.webView)
        assertEquals(page, shown.lastLoadedUrl)
        assertEquals(AppPreferences.getGuestId(app), shown.lastAdditionalHttpHeaders["gid"])
        assertEquals("en", shown.lastAdditionalHttpHeaders["lang"])

        val script = mutableListOf<String>()
        // Replacing activity.webView means every script the client loads from here on lands in the
        // list instead of running.
        val view = object : WebView(activity) { override fun loadUrl(url: String) { script += url } }
        activity.webView = view
        activity.webClient!!.onPageFinished(view, page)
        assertEquals("javascript:document.getElementById('btnRequestOtp').click()", script.last())
        // The details are the string inside call(elem, '...'), cut off before the last "')". This
        // is what the page's Get OTP button would post.
        val details = script.single { it.contains("nativeInputValueSetter.call(elem, '") }
            .substringAfter("call(elem, '").substringBeforeLast("')")
        assertEquals(200, post("/autobook-vaccine/otp", details).first) // what the page's Get OTP posts
        // Posting the same details with a shortened phone number must be rejected with 400.
        assertEquals(400, post("/autobook-vaccine/otp", details.replace("9876543210", "98765")).first)

        // The SMS arrives; the notification listener hands its code to the screen.
        val sms = Notification.Builder(app, "sms").setContentText(site.lastSms("9876543210")).build()
        Robolectric.buildService(NotificationListener::class.java).create().get()
            .onNotificationPosted(StatusBarNotification("sms.app", "sms.app", 1, null, Process.myUid(), 0, 0, sms, Process.myUserHandle(), 0))
        runFor(500)
        assertEquals("javascript:document.getElementById('btnConfirmOTP').click()", script.last())
        // The OTP is inserted as a double-quoted string literal. Wrapping it as {"otp":...} lets
        // JSONObject parse it back with its escaping removed.
        val otp = JSONObject(script.single { it.startsWith("javascript:nativeInputValueSetter.call(elem, \"") }
            .substringAfter("elem, ").substringBeforeLast(")").let { "{\"otp\":$it}" }).getString("otp")
        // A wrong code must get 401 before the right one is posted.
        assertEquals(401, post("/autobook-vaccine/confirm", """{"otp":"000000x"}""").first)
        val (status, answer) = post("/autobook-vaccine/confirm", """{"otp":"$otp"}""") // what Confirm posts
        assertEquals(200, status)
        // The success page URL reaches the screen only through onLoadResource. Passing the
        // answer's next path there is what sets slotBooked.
        activity.webClient!!.onLoadResource(view, site.url() + JSONObject(answer).getString("next"))
        assertTrue(activity.slotBooked)
        // The booking screen is torn down before the hub starts.
        booking.pause().stop().destroy()

        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1000)
        DeepLinkHandler.openUrl("https://app.example/autobook")
        runFor(1000)
        val sheet = hub.supportFragmentManager.fragments.filterIsInstance<GenericBottomSheet>().single()
        // The sheet's title arrives inside the "ARGS" bundle and must equal the booking success
        // title.
        assertEquals(hub.getString(R.string.vaccination_booking_success_title), sheet.arguments!!.getBundle("ARGS")!!.getString("TITLE_TEXT"))
    }
}
