/*
 * Drives the referral screen end to end. A friend signs up on the backend, the user signs in, and
 * the friend's dynamic link opens the hub on the referral fragment. Four submits then check the
 * toast or status line for a malformed code, a code no one has, the friend's number and a stopped
 * server.
 */
package feed.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import deeplink.capture
import host.StandInTest
import host.TestBackend
import host.closeOpened
import host.otherPersonWithLink
import host.runFor
import host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralFragmentTest : StandInTest() {
    @After
    fun closeScreens() = closeOpened() // before the base class stops Koin

    @Test
    fun friendsDynamicLinkOpensReferralWhereTheBackendChecksTheCode() {
        // The friend's phone number later works as the code, because the backend accepts a user's
        // number as well as a user id.
        otherPersonWithLink("9876500162", "Ravi Kumar") // the friend who invites
        signIn("9876500161")
        // The friend's invite, a dynamic link whose link= is the referral page
        val invite = Uri.parse("https://links.app.example/?link=" + Uri.encode("https://app.example/referral") + "&apn=com.android.zero")
        val hub = Robolectric.buildActivity(CallCallActivity::class.java, Intent(Intent.ACTION_VIEW, invite)).setup().get()
        runFor(500)
        val referral = hub.supportFragmentManager.fragments.filterIsInstance<ReferralFragment>().single()
        val status = referral.binding.statusCode

        // Each submit runs 1.5 s of looper time so the HTTP reply can arrive and update the
        // status.
        fun submit(code: String) {
            referral.binding.referralCode.text = code
            referral.binding.btnSubmit.performClick()
            runFor(1500)
        }
        submit("  98 ")
        assertEquals(hub.getString(R.string.enter_valid_code), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, status.visibility)
        submit("9000000000")
        // The quotes are part of the expected text: the backend's 404 body is a bare JSON string,
        // and the status shows it as received.
        assertEquals("\"No one has the referral code 9000000000\"" to Color.RED, status.text.toString() to status.currentTextColor)
        submit("9876500162")
        assertEquals("Referral code applied: Ravi Kumar invited you", status.text.toString())
        assertEquals(hub.getColor(R.color.whatsapp_green), status.currentTextColor)
        capture(hub, "referral")
        TestBackend.stub.stop() // the server cannot be reached: the status says why
        // The finally block restarts the server on its old port even if submit throws, since later
        // tests share TestBackend.stub.
        try { submit("9876500162") } finally { TestBackend.restart() }
        assertEquals(View.VISIBLE to Color.RED, status.visibility to status.currentTextColor)
    }
}
