/*
 * Robolectric tests for the widgets in the hub's list and for the status sheets, run against a
 * backend that all tests here share. Users are signed up and set online over HTTP through the Hub
 * helper, the hub activity is opened for one of them, and rows are found by widget type, plus a
 * name where several rows match. Started intents are popped one at a time from the activity's
 * shadow, so tests drain old ones before the tap whose intent they check.
 */
package com.android.zero.call

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.live.coroutines.LiveCallFragment
import app.utils.AppPreferences
import callstate.CallStateHolder
import com.android.zero.R
import com.android.zero.profile.ProfileFragment
import com.android.zero.callcall.ui.CallCallActivity
import host.StandInTest
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HubWidgetsTest : StandInTest() {
    /**
     * requireViewById throws if the row has no such view. The 1500 ms wait lets a click's network
     * call and the UI update finish before asserting.
     */
    private fun View.tap(id: Int) {
        requireViewById<View>(id).performClick()
        runFor(1500)
    }

    /**
     * Each call pops one intent and returns null once the queue is empty. The `while
     * (hub.started() != null) continue` loops use this to drain the queue.
     */
    private fun CallCallActivity.started(): Intent? = shadowOf(this).nextStartedActivity

    /**
     * Reads a user from the backend without a token, to check what a tap actually posted.
     */
    private fun user(id: String) = Hub.http("GET", "/v1/user/$id")

    @Test
    fun onlineUsersShowAsCardsThatCallAndSeeAllShowsThemInFullToShare() {
        val asha = Hub.signUp("9820000001", "Asha")
        // She is set online before the viewer's hub opens, so the online widget starts with her
        // card.
        Hub.http("POST", "/v1/user/onlineStatus", """{"props":[{"fieldName":"online","fieldValue":"true"}]}""", asha["token"].asString)
        val ashaId = asha["user_data"].asJsonObject["user_id"].asString
        val hub = Hub.open(Hub.signUp("9820000002", "Mina"))
        val online = Hub.row<OnlineUsersListWidgetView>(Hub.list(hub))
        val card = Hub.row<UserCallWidgetView>(Hub.recycler(online)!!, "Asha")
        assertEquals(View.GONE, card.requireViewById<View>(R.id.tvUserDetails).visibility) // no reason yet

        val bilal = Hub.signUp("9820000003", "Bilal")["token"].asString
        Hub.setOnline(bilal, "Only urgent calls")
        Hub.setOnline(asha["token"].asString, "Free to talk")
        // The third user starts a live meeting; the animation checks below expect only that user's
        // card to show it.
        Hub.http("POST", "/v1/meeting/startMeeting?type=live&title=Evening", token = bilal)
        Hub.recycler(online)!!.itemAnimator = null // a card the reload removes is free again at once, not after its fade-out
        // A new call state makes the hub reload the list; the cards checked next come from that
        // reload.
        CallStateHolder.callState.postValue(1)
        runFor(2000)
        // the reloaded list binds its cards again, Asha's old one among them; every online user now has a reason
        val cards = Hub.recycler(online)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // The reload rebinds Asha's existing card view rather than making a new one, which is
        // possible because the item animator was cleared.
        assertTrue(card in cards)
        assertEquals(listOf(View.VISIBLE), cards.map { it.requireViewById<View>(R.id.tvUserDetails).visibility }.distinct())
        assertEquals("Free to talk", Hub.row<UserCallWidgetView>(Hub.recycler(online)!!, "Asha").requireViewById<TextView>(R.id.tvUserDetails).text.toString())
        val live = Hub.row<UserCallWidgetView>(Hub.recycler(online)!!, "Bilal")
        assertEquals(View.VISIBLE, live.requireViewById<View>(R.id.animationView).visibility)
        assertEquals(View.GONE, Hub.row<UserCallWidgetView>(Hub.recycler(online)!!, "Asha").requireViewById<View>(R.id.animationView).visibility)

        // Collects the fragments the hub opens from this point on, so taps can be checked by the
        // fragment they open.
        val opened = Hub.fragmentsOpened(hub)
        Hub.row<UserCallWidgetView>(Hub.recycler(online)!!, "Asha").tap(R.id.callButton)
        // The call screen's call_id argument is the called user's id.
        assertEquals(ashaId, opened.filterIsInstance<LiveCallFragment>().single().requireArguments().getString("call_id"))
        Hub.row<UserCallWidgetView>(Hub.recycler(online)!!, "Asha").tap(R.id.cvUserCard)
        runFor(2000)
        assertEquals("Asha", opened.filterIsInstance<ProfileFragment>().single().user!!.name)

        // The online header opens the full online-users fragment, whose rows carry the share icon.
        online.tap(R.id.tvOnlineUser)
        val all = opened.filterIsInstance<OnLineUsersFragment>().single()
        val full = Hub.row<UserCallFullWidgetView>(Hub.recycler(all.requireView())!!, "Asha")
        while (hub.started() != null) continue
        full.tap(R.id.forwardIcon)
        // The share comes as a chooser whose EXTRA_INTENT holds the actual share intent.
        val share = hub.started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("Call Asha https://app.example/c/$ashaId")))
    }

    @Test
    fun statusCardPostsTheSwitchAndAReasonPickedOrWrittenOverFiveCharacters() {
        val me = Hub.signUp("9820000011", "Mina")
        val myId = me["user_data"].asJsonObject["user_id"].asString
        val hub = Hub.open(me)
        val card = Hub.row<UserCallStatusCard>(Hub.list(hub))
        // Turning the switch on posts online=true and opens the reason sheet.
        card.tap(R.id.toggle)
        assertTrue(user(myId)["online"].asBoolean)
        assertEquals("Online", card.requireViewById<TextView>(R.id.secondaryText).text.toString())
        val sheet = hub.supportFragmentManager.fragments.filterIsInstance<OptionsBottomSheetDialog>().single()
        // Picks the option at adapter position 2. Its text becomes the user's currentReason and
        // the card's primary text.
        sheet.binding.listView.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.tvData).performClick()
        runFor(1500)
        assertEquals("Only urgent calls", user(myId)["currentReason"].asString)
        assertEquals("Only urgent calls", card.requireViewById<TextView>(R.id.primaryText).text.toString())

        card.tap(R.id.primaryText)
        // last() takes the newly opened sheet, since the first may still be in the fragment
        // manager.
        val own = hub.supportFragmentManager.fragments.filterIsInstance<OptionsBottomSheetDialog>().last()
        own.binding.makeOwnText.performClick()
        own.binding.insertInput.setText("Busy!")
        // "Busy!" is five characters, which leaves submit disabled. "In a meeting" has twelve,
        // which enables it.
        assertFalse(own.binding.submitButton.isEnabled)
        own.binding.insertInput.setText("In a meeting")
        own.binding.submitButton.performClick()
        runFor(1500)
        assertEquals("In a meeting", user(myId)["currentReason"].asString)
    }

    @Test
    fun aGuestCannotSetAStatusButIsAskedToSignIn() {
        val guest = Hub.http("POST", "/v1/user/guest", """{"guestId":"g-9820000021"}""")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // commit() writes the guest token and the onboarding flag synchronously before the
        // activity is built, so it starts as a guest past onboarding.
        app.getSharedPreferences("PERSIST_PREF", 0).edit().putString("GUEST_AUTH_TOKEN", guest["token"].asString).commit()
        app.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
        val screen = org.robolectric.Robolectric.buildActivity(CallCallActivity::class.java).setup().also { runFor(2000) }
        val hub = screen.get()
        val card = Hub.row<UserCallStatusCard>(Hub.list(hub))
        card.tap(R.id.toggle)
        // A guest's tap leaves the switch off and shows the sign-in sheet instead of posting.
        assertFalse(card.requireViewById<SwitchCompat>(R.id.toggle).isChecked)
        assertTrue(hub.supportFragmentManager.findFragmentByTag("GenericBottomSheet") != null)
        // The guest's backend record has no online field at all, so nothing was sent.
        assertFalse(user(guest["uid"].asString).has("online"))
        screen.recreate() // e.g. a rotation: the restored sheet has no callback, so it closes
        runFor(1000)
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("GenericBottomSheet") == null)
    }

    @Test
    fun aStatusSheetRestoredAfterTheScreenIsRecreatedCloses() {
        val noor = Hub.signUp("9820000041", "Noor")
        Hub.open(noor).finish() // signed in, as the launcher leaves it
        val screen = org.robolectric.Robolectric.buildActivity(CallCallActivity::class.java).setup().also { runFor(2000) }
        Hub.row<UserCallStatusCard>(Hub.list(screen.get())).tap(R.id.toggle)
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is OptionsBottomSheetDialog })
        screen.recreate() // its listener belongs to the card that opened it
        runFor(1000)
        assertFalse(screen.get().supportFragmentManager.fragments.any { it is OptionsBottomSheetDialog })
        // the backend is shared by the tests here, and the online list expects a reason from everyone online
        Hub.http("POST", "/v1/user/onlineStatus", """{"props":[{"fieldName":"online","fieldValue":"false"}]}""", noor["token"].asString)
    }

    @Test
    fun meetingCardCopiesSharesAndJoinsItsLink() {
        val me = Hub.signUp("9820000031", "Mina")
        // manage=true creates a meeting that its host manages. The hub shows it as a meeting card
        // whose timeText holds the link.
        Hub.http("POST", "/v1/meeting/startMeeting?type=meeting&title=Standup&manage=true", token = me["token"].asString)
        val hub = Hub.open(me)
        val meeting = Hub.row<MeetingWidgetView>(Hub.list(hub))
        val url = meeting.requireViewById<TextView>(R.id.timeText).text.toString()
        assertEquals("Standup", meeting.requireViewById<TextView>(R.id.authorText).text.toString())
        // countText copies the link to the clipboard, titleText shares it through a chooser, and
        // descriptionText opens it as an intent's data.
        meeting.tap(R.id.countText)
        assertEquals(url, hub.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        while (hub.started() != null) continue
        meeting.tap(R.id.titleText)
        assertTrue(hub.started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))
        meeting.tap(R.id.descriptionText)
        assertTrue(hub.started()!!.dataString!!.startsWith(url))
    }

    @Test
    fun introsLeadToLinksAndHowCallsWorkAndTheOwnLinkCardSharesTheLink() {
        val me = Hub.signUp("9820000041", "Mina")
        val hub = Hub.open(me)
        val list = Hub.list(hub)
        val share = Hub.row<MyCallLinkShareWidgetView>(list)
        val link = share.requireViewById<TextView>(R.id.shuruCallLink).text.toString()
        // The share card shows the mCallLink from the sign-up response.
        assertEquals(me["user_data"].asJsonObject["mCallLink"].asString, link)
        while (hub.started() != null) continue
        share.tap(R.id.shuruWhatsapp)
        assertEquals("Tap this link to call me:\n$link", hub.started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        Hub.row<ShuruBaatWidgetView>(list).tap(R.id.rootShuru)
        assertTrue(hub.started()!!.dataString!!.startsWith("https://app.example/how-it-works"))
        Hub.row<FeatureIntroWidgetView>(list).tap(R.id.bodyLayout)
        // The feature intro switches the bottom navigation to the myLinks tab instead of starting
        // an activity.
        assertEquals(R.id.myLinks, hub.binding.bottomNav.selectedItemId)
    }

    @Test
    fun switchingAccountSavesItsTokenAndUserAndRestartsTheApp() {
        // Both accounts are signed up on this device, so the hub lists the other one as an account
        // row.
        val other = Hub.signUp("9820000051", "Work Mina", onThisDevice = true)
        val hub = Hub.open(Hub.signUp("9820000052", "Mina", onThisDevice = true))
        val account = Hub.row<UserAccountWidgetView>(Hub.list(hub), "Work Mina")
        val exits = mutableListOf<Int>()
        // Turns System.exit into a SecurityException that records its status. checkPermission is
        // overridden to allow everything else the app does meanwhile.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            account.getChildAt(0).performClick()
        } catch (e: SecurityException) {
        } finally {
            // Removing the manager in finally restores normal exit handling for later tests, even
            // if the click fails.
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 0.
        assertEquals(listOf(0), exits)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(other["token"].asString, AppPreferences.getAuthToken(app))
        assertEquals("Work Mina", AppPreferences.getUserData(app)!!.name)
        // Before exiting, the app starts its own launch activity, after saving the other account's
        // token and user.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(app).nextStartedActivity.component)
    }
}
