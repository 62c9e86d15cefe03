/*
 * Walks every row of the settings screen, opened by deep link on the hub. Each row must start the
 * right intent: the store page, a mail chooser, a share chooser, three web pages, and a bottom
 * sheet whose code matches the backend's. Logout comes last. It is triggered, the user leaves
 * settings, and the test checks that the login flag is cleared and the splash screen is started
 * with the task cleared.
 */
package app.onboard.language

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.zero.R
import com.android.zero.onboard.ui.SplashActivity
import com.android.zero.profile.signIn
import com.android.zero.profile.startHub
import com.android.zero.web.WebActivity
import deeplink.DeepLinkHandler
import host.StandInTest
import host.backendCall
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest : StandInTest() {
    @Test
    fun eachRowReachesItsScreenAndLogoutClearsTheSignIn() {
        val (user, token) = signIn("9811100001", "Asha")
        val hub = startHub()
        DeepLinkHandler.openUrl("https://app.example/settings")
        runFor(500)
        val settings = hub.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val root = settings.requireView()
        // tap clicks the view, waits 300 ms and returns the next activity the hub started, or null
        // if there was none. Reading the intent also removes it from the queue, so each tap sees
        // only its own intent.
        fun tap(id: Int): Intent? {
            root.findViewById<View>(id)!!.performClick()
            runFor(300)
            return shadowOf(hub).nextStartedActivity
        }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.logout_txt)!!.visibility)
        assertEquals("App version 1.3.4", root.findViewById<TextView>(R.id.headerText)!!.text.toString())

        assertTrue(tap(R.id.rate_app_txt)!!.data.toString().endsWith("details?id=videocall.global.free.wifi.calling.app"))
        // The contact row starts a chooser. The mail itself is its EXTRA_INTENT, addressed to a
        // single recipient, and its body carries the user id.
        val mail = tap(R.id.contact_company_txt)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("support@acme.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("User Id: ${user.userId}"))
        val share = tap(R.id.refer_friends_txt)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + hub.packageName))
        // Each legal row must open WebActivity with the row's URL as the intent data.
        for ((row, url) in listOf(R.id.terms_conditions to "https://acme.example/terms-and-conditions",
                R.id.privacyPolicy to "https://acme.example/en/privacy-policy", R.id.faq to "https://acme.example/en/faq")) {
            val web = tap(row)!!
            assertEquals(WebActivity::class.java.name, web.component?.className)
            assertEquals(url, web.dataString)
        }

        // This row opens a bottom sheet rather than an activity, so tap's return value is ignored.
        // The code shown must equal the one the backend gives for the same token.
        tap(R.id.chromeExtension)
        runFor(1000)
        val sheet = hub.supportFragmentManager.fragments.filterIsInstance<ExtensionCodeBottomSheet>().single()
        val code = backendCall("GET", "/v1/link/deviceLinkCode", token = token)["code"].asString
        assertEquals(code, sheet.requireView().findViewById<TextView>(R.id.extensionCode)!!.text.toString())
        sheet.dismiss()

        tap(R.id.logout_txt)
        hub.onBackPressed() // the user leaves settings before the logout runs
        // The three-second wait covers the logout work. Afterwards the login flag must be false,
        // and the splash screen must start with FLAG_ACTIVITY_CLEAR_TASK set.
        runFor(3000)
        assertFalse(hub.getSharedPreferences("USER_PREF", 0).getBoolean("PREF_IS_USER_LOGIN", false))
        val start = shadowOf(hub).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component?.className)
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
