/*
 * Robolectric tests that drive the My Links tab of the call hub end to end against the test
 * backend. Each test signs a fresh number in and creates a link through the UI. It then checks
 * both the screens and the backend's stored copy of that link. The helpers find fragments in the
 * hub's fragment manager, walk view trees to find rows and cards, and read the clipboard. After
 * each click that starts network or fragment work, runFor advances the main looper so responses
 * and transactions land before the asserts run.
 */
package app.callcall.timing

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.zero.R
import com.android.zero.call.MyCallLinkFragment
import com.android.zero.callcall.ui.CallCallActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonObject
import app.utils.AppPreferences
import host.StandInTest
import host.backendCall
import host.otherPersonWithLink
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import share.ShareBottomSheetFragment
import widget.staticlink.StaticLinkCardView

/**
 * Only laid-out children of a RecyclerView are in the view tree. The tall screen below is what
 * lets row() and the card lookup find them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // room for more than one row below the hub's bars
class MyLinkFragmentTest : StandInTest() {
    /**
     * A getter, so every backendCall uses the token stored by the latest sign-in rather than one
     * captured when the test object was built.
     */
    private val token get() = AppPreferences.getAuthToken(RuntimeEnvironment.getApplication())

    /** The signed-in user's link with [tag] as the stand-in holds it. */
    private fun stored(tag: String): JsonObject? =
        backendCall("GET", "/v1/link/getMyLinks", token = token)["data"].asJsonObject["content_list"].asJsonArray
            .map { it.asJsonObject }.firstOrNull { it["tag"]?.asString == tag }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first; a view that
     * is not a group contributes only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Returns the first view of type V at or under v that passes test, or null. V is reified so
     * the type filter works at runtime.
     */
    private inline fun <reified V : View> find(v: View, test: (V) -> Boolean): V? = all(v).filterIsInstance<V>().firstOrNull(test)

    /**
     * single() fails the test if the tab's fragment is missing or present twice.
     */
    private fun myLinks(hub: CallCallActivity) = hub.supportFragmentManager.fragments.filterIsInstance<MyLinkFragment>().single()
    /**
     * Null when no bound row carries the tag, which the checks after deletion rely on.
     */
    private fun row(hub: CallCallActivity, tag: String) = find<MyLinkItemView>(myLinks(hub).binding.feedRV) { it.data.tag == tag }
    /**
     * single() requires exactly one open detail screen.
     */
    private fun detail(hub: CallCallActivity) = hub.supportFragmentManager.fragments.filterIsInstance<LinkDetailFragment>().single()
    /**
     * last() takes the most recently added share sheet when more than one is listed.
     */
    private fun sheet(hub: CallCallActivity) = hub.supportFragmentManager.fragments.filterIsInstance<ShareBottomSheetFragment>().last()
    /**
     * The !! operators fail the test when nothing has been copied.
     */
    private fun clip(hub: CallCallActivity) = hub.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    /** The add button, a tag typed in, create: the detail screen stays on the new link. */
    private fun create(hub: CallCallActivity, tag: String): LinkDetailFragment {
        // Opens the detail screen in create mode. The short wait lets the fragment transaction and
        // inflation finish before its binding is touched.
        myLinks(hub).binding.floatingCreateLink.performClick()
        runFor(300)
        detail(hub).binding.linkTag.setText(tag)
        detail(hub).binding.createLink.performClick()
        // The longer wait covers the create request to the backend and the screen's update when
        // the response arrives.
        runFor(1500)
        return detail(hub)
    }

    /**
     * One link goes through its whole life: creation, reopening from its row, copy and share,
     * deactivation and reactivation, log and timing updates, then deletion. Each step is checked
     * on screen and in the backend's record.
     */
    @Test
    fun newLinkIsListedOpenedSwitchedRetimedAndDeleted() {
        val hub = signedInHub("9876500011")
        val made = create(hub, "Tuition")
        // Read from the backend, so the URL asserted on screen is the one the server issued.
        val url = stored("Tuition")!!["linkUrl"].asString
        assertEquals("Link created successfully ", ShadowToast.getTextOfLatestToast())
        assertEquals(url, made.binding.callLink.text.toString())
        hub.onBackPressed()
        runFor(300)
        // Tapping the row's share card opens the detail screen again, not a share sheet.
        row(hub, "Tuition")!!.binding.shareCard.performClick()
        runFor(300)
        val detail = detail(hub)
        assertEquals(url, detail.binding.callLink.text.toString())
        detail.binding.callLink.performClick()
        // The copied text is the URL after a newline, the same suffix the shared text must end
        // with.
        assertEquals("\n" + url, clip(hub))
        detail.binding.shareThisLink.performClick()
        runFor(300)
        // The first option launches the system chooser, so the actual share intent is read from
        // the chooser's EXTRA_INTENT.
        sheet(hub).binding.shareOptionFirst.shareLayout.performClick()
        val share = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n" + url))
        // Dismiss the sheet and let it settle, so the next clicks reach the detail screen.
        sheet(hub).dismiss()
        runFor(300)

        // Each toggle click flips the stored active flag. Checking the backend record proves more
        // than the toast does.
        detail.binding.activateLinkToggle.performClick()
        runFor(1000)
        assertEquals("Link deactivated successfully", ShadowToast.getTextOfLatestToast())
        assertFalse(stored("Tuition")!!["active"].asBoolean)
        detail.binding.activateLinkToggle.performClick()
        runFor(1000)
        assertTrue(stored("Tuition")!!["active"].asBoolean)

        // Log visibility is picked in a dialog. Choosing 7 days and updating must store SEVEN_DAYS
        // and relabel the row.
        detail.binding.callLogsShowCV.performClick()
        var sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RadioButton>(R.id.days7)!!.isChecked = true
        sheet.findViewById<View>(R.id.updateLogs)!!.performClick()
        runFor(1000)
        assertEquals("SEVEN_DAYS", stored("Tuition")!!["showLog"].asString)
        assertEquals("7 days", detail.binding.callLogsShow.text.toString())

        // Custom timing with custom days but no day ticked is refused with a toast, and the sheet
        // stays open for the next attempt.
        detail.binding.activeTimingCV.performClick()
        sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RadioButton>(R.id.custom)!!.isChecked = true
        sheet.findViewById<RadioButton>(R.id.customDays)!!.isChecked = true
        sheet.findViewById<View>(R.id.updateTiming)!!.performClick()
        assertEquals("Please select at least a day", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<CheckBox>(R.id.sat)!!.isChecked = true
        sheet.findViewById<View>(R.id.startTimeCV)!!.performClick()
        runFor(300)
        val picker = detail.parentFragmentManager.findFragmentByTag("Start Time") as MaterialTimePicker
        // Switches the picker to keyboard input, so its hour and minute EditTexts exist to type
        // into.
        picker.view!!.findViewById<View>(com.google.android.material.R.id.material_timepicker_mode_button)!!.performClick()
        // Destructuring takes the first two EditTexts in tree order as hour then minute; fewer
        // than two would throw.
        val (hour, minute) = all(picker.view!!).filterIsInstance<android.widget.EditText>()
        hour.setText("7")
        minute.setText("30")
        picker.view!!.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        sheet.findViewById<View>(R.id.updateTiming)!!.performClick()
        runFor(1000)
        val timed = stored("Tuition")!!
        // Only the start time was changed, so the end time 17:00 is the value the sheet already
        // held.
        assertEquals("""{"type":"CUSTOM","timings":[{"sTime":"07:30","eTime":"17:00"}]}""", timed["availability"].toString())
        assertEquals("""{"type":"CUSTOM","days":["SAT"]}""", timed["repeat"].toString())
        assertEquals("Custom", detail.binding.repeatText.text.toString())

        // Deletion asks for confirmation, which the positive button of the latest dialog gives.
        detail.binding.deleteAndDeactivate.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runFor(1500)
        // After deletion the backend no longer returns the link, the detail screen has been
        // popped, and no row shows the tag.
        assertNull(stored("Tuition"))
        assertTrue(hub.supportFragmentManager.fragments.none { it is LinkDetailFragment })
        assertNull(row(hub, "Tuition"))
    }

    /**
     * Covers the row's copy and share icons and the static card's three actions. It also covers a
     * pull-to-refresh that must pick up a link made directly on the backend and keep this user's
     * link after another user's delete attempt.
     */
    @Test
    fun rowAndStaticCardCopyShareAndOpenAndPullRefreshes() {
        val hub = signedInHub("9876500012")
        create(hub, "Gym")
        hub.onBackPressed()
        // back to the tab after a link was made: the first load and the reloads it asks for still list it
        hub.binding.bottomNav.selectedItemId = R.id.recents
        runFor(500)
        // Switching away and back reloads the tab; the longer wait covers the reload request.
        hub.binding.bottomNav.selectedItemId = R.id.myLinks
        runFor(1500)
        val url = stored("Gym")!!["linkUrl"].asString
        // The row's copy icon puts the same newline-prefixed URL on the clipboard as the detail
        // screen does.
        row(hub, "Gym")!!.binding.copyLinkIcon.performClick()
        assertEquals("\n" + url, clip(hub))
        row(hub, "Gym")!!.binding.shareLinkIcon.performClick()
        runFor(300)
        // The sheet's five option slots, in layout order, whose labels are checked next.
        val options = with(sheet(hub).binding) { listOf(shareOptionFirst, shareOptionSecond, shareOptionThird, shareOptionFourth, shareOptionFifth) }
        assertEquals("[Share, Copy link, OTP, QR code, Sms]", options.map { it.optionText.text }.toString())
        options[0].shareLayout.performClick()
        val share = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n" + url))

        // { true } takes the first static link card anywhere in the feed list.
        val card = find<StaticLinkCardView>(myLinks(hub).binding.feedRV) { true }!!
        assertEquals(url, card.binding.staticLink.text.toString())
        // testLL opens a sheet whose infoLink shows the URL.
        card.binding.testLL.performClick()
        runFor(300)
        assertEquals(url, sheet(hub).view!!.findViewById<android.widget.TextView>(R.id.infoLink)!!.text.toString())
        sheet(hub).dismiss()
        // customiseLL opens the detail screen for the same link.
        card.binding.customiseLL.performClick()
        runFor(300)
        assertEquals(url, detail(hub).binding.callLink.text.toString())
        hub.onBackPressed()
        // shareStaticLink opens MyCallLinkFragment rather than the share sheet.
        card.binding.shareStaticLink.performClick()
        runFor(300)
        assertTrue(hub.supportFragmentManager.fragments.any { it is MyCallLinkFragment })
        hub.onBackPressed()

        backendCall("POST", "/v1/link/create", """{"tag":"Shop"}""", token) // made on the user's other device
        // another user's link is not theirs to list, and my link is not theirs to delete
        val (farah, farahs) = otherPersonWithLink("9876500019", "Farah")
        // Sent with the other user's token. The later assert that the Gym row is still listed
        // shows this delete left this user's link in place.
        backendCall("DELETE", "/v1/link/delete?clid=" + stored("Gym")!!["id"].asString, token = farah["token"].asString)
        // the listener the screen gave its pull-to-refresh layout, as the library calls it at the end of a pull
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(myLinks(hub).binding.feedRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Wait for the refresh request and the list rebind before checking rows.
        runFor(1500)
        // Shop, made only on the backend, can appear here only through the refresh.
        assertTrue(row(hub, "Shop") != null)
        assertTrue(row(hub, "Gym") != null)
        // The other user's own link must never be listed among this user's rows.
        assertNull(find<MyLinkItemView>(myLinks(hub).binding.feedRV) { it.data.id == farahs["id"].asString })
    }
}
