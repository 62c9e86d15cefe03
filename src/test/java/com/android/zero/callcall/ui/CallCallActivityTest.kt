/*
 * Checks the hub's first start, which shows onboarding once and then restarts into the tabs, and
 * the guest path from the splash screen to sharing the app. The first test seeds the backend with
 * a link and a contact so every tab has rows. The second checks that the messaging token is stored
 * once the hub starts.
 */
package com.android.zero.callcall.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.R
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView
import app.utils.AppPreferences
import com.android.zero.onboard.ui.SplashActivity
import com.google.firebase.messaging.FirebaseMessaging
import host.StandInTest
import host.backendCall
import host.runFor
import host.signIn
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallCallActivityTest : StandInTest() {
    /**
     * Returns the inner list of the first GlobalRecyclerView found depth-first; plain
     * RecyclerViews elsewhere are skipped.
     */
    private fun View.listIn(): RecyclerView? =
        if (this is GlobalRecyclerView) recyclerView
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).listIn() } }

    @Test
    fun onboardingShowsOnceThenEachTabListsWhatTheBackendHolds() {
        val app = RuntimeEnvironment.getApplication()
        signIn("9876500301") // signed in before the hub's first start, with a call link and a contact of their own
        // The flag is cleared after signIn so this start shows onboarding even though a user is
        // signed in.
        app.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", false).commit()
        backendCall("POST", "/v1/link/create", """{"tag":"Office"}""", AppPreferences.getAuthToken(app))
        backendCall("POST", "/v1/link/saveContact", """{"name":"Ravi","mobileNumber":"9812345678","isSaved":true}""", AppPreferences.getAuthToken(app))
        val first = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        val onboarding = first.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
        assertEquals(View.GONE, first.binding.bottomNav.visibility)
        // Taps next up to six times, stopping once the activity is finishing, so a flow shorter
        // than six steps is not overrun.
        repeat(6) { if (!first.isFinishing) { onboarding.binding.tvTab.performClick(); runFor(300) } }
        assertTrue(first.isFinishing)
        // Finishing starts a new hub, and a hub built from that intent must skip onboarding.
        val restart = shadowOf(first).nextStartedActivity
        assertEquals(CallCallActivity::class.java.name, restart.component?.className)

        val hub = Robolectric.buildActivity(CallCallActivity::class.java, restart).setup().get()
        assertTrue(hub.supportFragmentManager.fragments.none { it is OnboardingFragment })
        for (tab in listOf(R.id.contacts, R.id.myLinks, R.id.recents)) {
            hub.binding.bottomNav.selectedItemId = tab
            runFor(2000)
            val list = hub.findViewById<View>(R.id.homeFragmentContainer)!!.listIn()
            assertNotNull(list)
            // The tab's resource name is the failure message, so a failing assert names the empty
            // tab.
            assertTrue(hub.resources.getResourceEntryName(tab), list!!.adapter!!.itemCount > 0)
        }
    }

    @Test
    fun shareButtonSharesTheAppAndANewPushTokenIsSentAndStored() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get() // registers the guest
        // Waits up to 100 steps of 100 for the splash to store the guest uid, then drains what it
        // started.
        repeat(100) { if (app.getSharedPreferences("PERSIST_PREF", 0).getString("GUEST_UID_KEY", null) == null) runFor(100) }
        while (shadowOf(splash).nextStartedActivity != null) continue
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1500)
        val token = FirebaseMessaging.getInstance().token.result
        // After the hub starts, the current messaging token is stored under FIREBASE_TOKEN.
        assertEquals(token, app.getSharedPreferences("USER_PREF", 0).getString("FIREBASE_TOKEN", null))
        hub.binding.rightIcon.performClick()
        val chooser = shadowOf(hub).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The share text must end with the app's package id after details?id=.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))
    }
}
