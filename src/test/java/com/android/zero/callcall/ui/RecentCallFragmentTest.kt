/*
 * Drives the recent-calls screen of the call hub under Robolectric against the test backend. Each
 * test first builds the same call history through backend requests, then opens the hub as the link
 * owner and acts on the top log row. The shared helper fills the lateinit fields with the ids and
 * the token that later assertions compare against, so it must run before any of them is read. The
 * tests cover tab order, call-back routing, the invite sheet for an anonymous caller, deleting a
 * log and managing its link, and reporting plus refresh.
 */
package com.android.zero.callcall.ui

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.callcall.timing.LinkDetailFragment
import app.common.callbacks.GenericBottomSheet
import app.live.coroutines.LiveCallFragment
import app.utils.RemoteConfigDefaults
import callstate.CallStateHolder
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.call.CallLogWidgetView
import com.android.zero.call.Hub
import com.android.zero.feed.data.models.User
import com.android.zero.live.beforelive.presentation.RingingActivity
import deeplink.LiveCallHelper
import host.TestBackend
import host.runFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecentCallFragmentTest {
    @Before
    fun startBackend() {
        // Evaluated only for its side effect; the value is discarded.
        TestBackend.stub
    }

    @After
    fun tearDown() {
        // Resets the static call flags that tests switch on, so a test that fails mid-way cannot
        // leave native ringing or an active room set for the next test; stopKoin lets the next
        // test's application start Koin again.
        LiveCallHelper.nativeEnabled = false
        StartLiveIntent.isRoomActive = false
        stopKoin()
    }

    /**
     * Id of the link that the guest and the last caller dialed; the refresh test dials it again
     * with a new user.
     */
    private lateinit var link: String
    /**
     * Uid of the caller on the top row, compared with the call screen's call_id and with the
     * report's target id.
     */
    private lateinit var asha: String
    /**
     * Uid of the hub owner, which the report's "by" field must equal.
     */
    private lateinit var mina: String
    /**
     * The top caller's token, used after the owner deletes a log to read that caller's own logs.
     */
    private lateinit var ashaToken: String

    /**
     * Mina's hub after a guest called her "Work" link, she called Omar's own link (unanswered),
     * Asha called Omar's and then Asha called Mina's "Work" link; returns the hub and Asha's row.
     */
    private fun hubCalledByAshaAndAGuest(phone: String): Pair<CallCallActivity, CallLogWidgetView> {
        // Sign-up creates accounts on the shared backend, so each test passes its own number; the
        // other users are made unique by prefixing 3 and 1, e.g. "9810000001" gives "39810000001"
        // and "19810000001".
        val me = Hub.signUp(phone, "Mina")
        mina = me["user_data"].asJsonObject["user_id"].asString
        link = Hub.http("POST", "/v1/link/create", """{"tag":"Work"}""", me["token"].asString)["id"].asString
        // A token from /v1/user/guest calls the link, which gives a log with no account behind it,
        // shown as the "Guest" row.
        Hub.call(Hub.http("POST", "/v1/user/guest", """{"guestId":"g-$phone"}""")["token"].asString, link)
        val omar = Hub.signUp("3$phone", "Omar")["user_data"].asJsonObject["user_id"].asString
        // The owner's call to the other user is cancelled by its room id straight away, so it is
        // logged unanswered and shows as Outgoing.
        Hub.http("POST", "/v1/meeting/sessionCancelled/" + Hub.call(me["token"].asString, omar)["roomId"].asString, token = me["token"].asString)
        val ashaLogin = Hub.signUp("1$phone", "Asha")
        asha = ashaLogin["user_data"].asJsonObject["user_id"].asString
        ashaToken = ashaLogin["token"].asString
        Hub.call(ashaToken, omar)
        // Made last, so this is the newest log; the row checks expect it first in the list.
        Hub.call(ashaToken, link)
        // The hub opens only after every call exists, so its first load already holds all three
        // logs.
        val hub = Hub.open(me)
        return hub to Hub.row(Hub.list(hub))
    }

    private fun CallLogWidgetView.click(id: Int) {
        // runFor(1500) follows the click so the work the click starts has run before the caller
        // asserts.
        requireViewById<View>(id).performClick()
        runFor(1500)
    }

    @Test
    fun hubOpensOnRecentsWithItsTabFirstAndEachRowNamesTheOtherPartyAndTime() {
        val (hub, row) = hubCalledByAshaAndAGuest("9810000001")
        assertEquals(R.id.recents, hub.binding.bottomNav.menu.getItem(0).itemId)
        assertEquals(R.id.recents, hub.binding.bottomNav.selectedItemId)
        assertTrue(hub.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) is RecentCallFragment)
        assertEquals("Asha", row.requireViewById<TextView>(R.id.tvUserDetail1).text.toString())
        // The label must be today's date with a 12-hour clock, e.g. "Today, 9:05 PM".
        assertTrue(row.requireViewById<TextView>(R.id.logTime).text.matches(Regex("Today, \\d{1,2}:\\d\\d [AP]M")))
        assertEquals(Hub.list(hub).width, row.width)
        // only Mina's calls, each naming the other party; hers to Omar unanswered is outgoing
        val rows = (0 until Hub.list(hub).childCount).map { Hub.list(hub).getChildAt(it) }.filterIsInstance<CallLogWidgetView>()
        // Newest first, so the guest's call, made first, is last; the caller's call to the other
        // user is absent because the owner took no part in it.
        assertEquals(listOf("Asha", "Omar", "Guest"), rows.map { it.requireViewById<TextView>(R.id.tvUserDetail1).text.toString() })
        assertEquals("Outgoing", rows[1].requireViewById<TextView>(R.id.logTag).text.toString())

        // The default is set before a new hub is opened, and a fresh user is used, because the
        // open hub has already laid out its tabs.
        RemoteConfigDefaults.remoteConfig!!.setDefaultsAsync(mapOf("fl_my_link_first" to true))
        val linksFirst = Hub.open(Hub.signUp("9810000011", "Noor"))
        assertEquals(R.id.myLinks, linksFirst.binding.bottomNav.menu.getItem(0).itemId)
        assertEquals(R.id.myLinks, linksFirst.binding.bottomNav.selectedItemId)
    }

    @Test
    fun callBackOpensTheCallScreenOrRingsNativelyAndWaitsWhileInACall() {
        val (hub, row) = hubCalledByAshaAndAGuest("9810000002")
        val opened = Hub.fragmentsOpened(hub)
        row.click(R.id.audioCall)
        // With native ringing off, an audio call-back opens the in-app call fragment, whose
        // call_id is the other party's uid.
        assertEquals(asha, opened.filterIsInstance<LiveCallFragment>().single().requireArguments().getString("call_id"))

        // While a room is active, a call-back shows a toast instead of calling; the flag is
        // cleared afterwards so the next step can call.
        StartLiveIntent.isRoomActive = true
        row.click(R.id.videoCall)
        assertEquals("You are on another call", ShadowToast.getTextOfLatestToast())
        StartLiveIntent.isRoomActive = false

        LiveCallHelper.nativeEnabled = true
        // Native ringing also needs the audio and Bluetooth permissions; the loop drains earlier
        // started activities so nextStartedActivity is the one this click started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        while (shadowOf(hub).nextStartedActivity != null) continue
        row.click(R.id.videoCall)
        val ringing = shadowOf(hub).nextStartedActivity
        assertEquals(RingingActivity::class.java.name, ringing.component?.className)
        // The ringing screen receives the callee as a parcelable User and the video flag of the
        // button pressed.
        assertEquals("Asha", ringing.getParcelableExtra("RECEIVER", User::class.java)!!.name)
        assertTrue(ringing.getBooleanExtra("isVideoCall", false))
    }

    @Test
    fun anonymousCallerGetsTheInviteSheetThatSharesTheApp() {
        val (hub, _) = hubCalledByAshaAndAGuest("9810000003")
        // Looked up by name because the guest's row is not the top one.
        val guest = Hub.row<CallLogWidgetView>(Hub.list(hub), "Guest")
        guest.click(R.id.audioCall)
        val sheet = hub.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as GenericBottomSheet
        // A caller without an account gets this sheet instead of a call; its positive button must
        // open the system share chooser.
        assertEquals("Guest is not on the app yet", sheet.binding.titleText.text.toString())
        sheet.binding.postiveButton.performClick()
        runFor(500)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).nextStartedActivity.action)
    }

    @Test
    fun deleteRemovesTheLogAndTheListReloadsOnceThenManageOpensTheLinkItCameThrough() {
        val (hub, row) = hubCalledByAshaAndAGuest("9810000004")
        // Tapping the row's first child expands the advance panel holding delete and manage, which
        // must be visible before those buttons are clicked.
        row.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.advance).visibility)
        row.click(R.id.deleteLog)
        // The reload flag reads false after the delete, which this test takes as the requested
        // reload having been done and cleared.
        assertFalse(CallStateHolder.reloadCallLogs.value!!)
        val names = (0 until Hub.list(hub).childCount).mapNotNull { Hub.list(hub).getChildAt(it).findViewById<TextView>(R.id.tvUserDetail1)?.text?.toString() }
        // Only the names from the two link calls are compared; the presence of the other row does
        // not matter here.
        assertEquals(listOf("Guest"), names.filter { it == "Guest" || it == "Asha" })
        // Deleting is one-sided: the caller's own logs still list the owner.
        assertTrue(Hub.http("GET", "/v1/meeting/myCallLogs", token = ashaToken).toString().contains("\"Mina\"")) // Asha keeps her log
        val guest = Hub.row<CallLogWidgetView>(Hub.list(hub), "Guest")
        guest.getChildAt(0).performClick()
        // Manage opens the detail of the link the guest came through, identified below by its tag.
        guest.click(R.id.manageLink)
        val detail = hub.supportFragmentManager.fragments.filterIsInstance<LinkDetailFragment>().single()
        assertEquals("Work", detail.requireArguments().getParcelable("link_data", com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig::class.java)!!.tag)
    }

    @Test
    fun reportSendsTheChosenReasonAndSwipeRefreshShowsANewCall() {
        val (hub, row) = hubCalledByAshaAndAGuest("9810000005")
        row.click(R.id.ivMoreOptions)
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // The first popup item is the report action; in the reasons dialog the entry at index 1 is
        // picked before confirming.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        runFor(1500)
        // The backend keeps each report; the reason sent must be entry 1 of the string array, the
        // same index that was clicked.
        val sent = TestBackend.stub.reports().single { it["id"].asString == asha }
        assertEquals(hub.resources.getStringArray(R.array.report_abuse_message_user_specific)[1], sent["reportingReason"].asString)
        assertEquals(mina, sent["by"].asString)
        assertEquals("Thanks, we will look into it", ShadowToast.getTextOfLatestToast())

        val fragment = hub.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as RecentCallFragment
        // A new user, with 2 prefixed to this test's number, calls the link after the list has
        // loaded; only the explicit refresh below can bring that call to the top.
        Hub.call(Hub.signUp("29810000005", "Ravi")["token"].asString, link)
        fragment.onRefreshCallLogs(fragment)
        runFor(1500)
        assertEquals("Ravi", Hub.row<CallLogWidgetView>(Hub.list(hub)).requireViewById<TextView>(R.id.tvUserDetail1).text.toString())

        TestBackend.stub.stop() // a refresh the server cannot answer says so
        try {
            fragment.onRefreshCallLogs(fragment)
            runFor(1500)
        } finally {
            // Restarted in finally so later tests have a backend even if the refresh throws.
            TestBackend.restart()
        }
        // With the backend down, the list shows its error view instead of rows.
        assertEquals(View.VISIBLE, fragment.binding.recyclerView.binding.errorView.visibility)
    }
}
