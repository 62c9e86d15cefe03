/*
 * Checks the own-link page, opened by deep link both inside the signed-in hub and from a web page
 * activity. The expected link is mCallLink from the user object the app stored in USER_PREF.
 * Copying, sharing and the contact-card button must all carry it.
 */
package com.android.zero.call

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.callcall.timing.signedInHub
import com.android.zero.R
import com.android.zero.web.WebActivity
import com.google.gson.JsonParser
import deeplink.DeepLinkHandler
import host.StandInTest
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyCallLinkFragmentTest : StandInTest() {
    @Test
    fun ownLinkPageFromTheHubAndFromElsewhereCopiesSharesAndOpensTheCard() {
        val hub = signedInHub("9876500031")
        val own = JsonParser.parseString(hub.getSharedPreferences("USER_PREF", 0).getString("user_object", "")).asJsonObject["mCallLink"].asString
        // The deep link is handled while the hub is in front, so the page opens among the hub's
        // fragments.
        DeepLinkHandler.openUrl("https://www.app.example/myCallLink")
        runFor(1500)
        val page = hub.supportFragmentManager.fragments.filterIsInstance<MyCallLinkFragment>().single().requireView()
        assertEquals(own, page.findViewById<TextView>(R.id.ShuruCallLink)!!.text.toString())
        page.findViewById<View>(R.id.copyLink)!!.performClick()
        // Copied and shared text both end with a newline and then the link, so the text before it
        // may vary.
        assertTrue(hub.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.endsWith("\n" + own))
        page.findViewById<View>(R.id.shuruWhatsapp)!!.performClick()
        val share = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n" + own))
        page.findViewById<View>(R.id.viewContactCard)!!.performClick()
        assertTrue(shadowOf(hub).nextStartedActivity.dataString!!.startsWith(own))

        // With a web activity in front, a deep link by another path opens the same page inside
        // that activity.
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/privacy-policy"))).setup().get()
        DeepLinkHandler.openUrl("https://www.app.example/my-links")
        runFor(1500)
        val elsewhere = web.supportFragmentManager.fragments.filterIsInstance<MyCallLinkFragment>().single().requireView()
        assertEquals(own, elsewhere.findViewById<TextView>(R.id.ShuruCallLink)!!.text.toString())
    }
}
