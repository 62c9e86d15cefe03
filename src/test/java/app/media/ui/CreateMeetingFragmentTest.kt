/*
 * Robolectric tests for the create-meeting screen, reached from the hub's create-post card. One
 * test creates a meeting and checks copy, share, start, and the row shown in Manage Meetings.
 * Another checks that closing returns the hub to the tab it was on. A third checks that the
 * confirmed date and time are written back as text.
 */
package app.media.ui

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import host.StandInTest
import java.util.Calendar
import java.util.TimeZone
import com.android.zero.R
import com.android.zero.call.ManageMeetingFragment
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.live.beforelive.presentation.capture
import com.android.zero.live.beforelive.presentation.createPostCard
import com.android.zero.live.beforelive.presentation.waitUntil
import host.closeOpened
import host.openHub
import host.runFor
import host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * NATIVE mode makes Robolectric draw views with real graphics, which the capture calls below use.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateMeetingFragmentTest : StandInTest() {
    @After
    fun closeScreens() = closeOpened() // before the base class stops Koin

    /**
     * Depth-first search for the first RecyclerView at or under this view, or null.
     */
    private fun View.list(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    /** The hub, signed in, with the create-meeting screen opened from the create-post card. */
    private fun openCreateMeeting(): Pair<CallCallActivity, CreateMeetingFragment> {
        // The waits let the hub and then the create-meeting fragment settle; single() fails if the
        // card opened none or two.
        signIn("9811100004")
        val hub = openHub()
        runFor(1000)
        createPostCard(hub).findViewById<View>(R.id.createMeeting)!!.performClick()
        runFor(500)
        return hub to hub.supportFragmentManager.fragments.filterIsInstance<CreateMeetingFragment>().single()
    }

    @Test
    fun aMeetingCreatedFromTheCardIsCopiedSharedAndListedInManageMeetings() {
        val (hub, screen) = openCreateMeeting()
        // Typing a title and tapping the action button creates the meeting. waitUntil polls until
        // the link text is filled in.
        screen.binding.searchInput.setText("Design review")
        screen.binding.searchTitle.performClick()
        waitUntil { screen.binding.meetingLink.text.isNotEmpty() }
        val link = screen.binding.meetingLink.text.toString()
        // After creation the same button reads Start meeting, so its next tap starts the meeting
        // rather than creating another.
        assertEquals(listOf(View.VISIBLE, "Meeting created", "Start meeting"), listOf(screen.binding.listContainer.visibility, screen.binding.actionText.text.toString(), screen.binding.searchTitle.text.toString()))
        runFor(500)
        hub.capture("create_meeting")

        // The toolbar and footer act as this screen's copy and share controls.
        screen.binding.toolbar.performClick() // copy
        assertEquals(link, hub.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())
        screen.binding.footer.performClick() // share
        val shared = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is fixed: a heading, an agenda line built from the title, then the link.
        assertEquals("Join my meeting:\nAgenda: Design review\n$link", shared.getStringExtra(Intent.EXTRA_TEXT))

        // Starting opens the link in a view intent with a token appended as a query parameter.
        screen.binding.searchTitle.performClick() // start: the meeting opens on the web
        assertTrue(shadowOf(hub).nextStartedActivity.dataString!!.startsWith("$link?token="))

        screen.binding.emptyText.performClick() // manage meetings
        runFor(2000)
        val manage = hub.supportFragmentManager.fragments.filterIsInstance<ManageMeetingFragment>().single()
        hub.capture("manage_meetings")
        // The first RecyclerView found in the manage screen holds the meetings.
        val rows = manage.requireView().list()!!
        // Exactly one meeting is expected for this signed-in number.
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.getChildAt(0)
        assertEquals(listOf("Design review", link), listOf(R.id.authorText, R.id.timeText).map { row.findViewById<TextView>(it)!!.text.toString() })
        // Clearing first proves the next copy comes from the row, not from the earlier toolbar
        // copy.
        hub.getSystemService(ClipboardManager::class.java)!!.clearPrimaryClip()
        row.findViewById<View>(R.id.countText)!!.performClick() // the row's copy
        assertEquals(link, hub.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        row.findViewById<View>(R.id.titleText)!!.performClick() // the row's share
        val rowShared = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The row must share the same text as the create screen did.
        assertEquals(shared.getStringExtra(Intent.EXTRA_TEXT), rowShared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Closing must remove only the create screen. The hub stays open on its tab, with the home
     * container visible again.
     */
    @Test
    fun closeLeavesTheHubOnTheTabItCameFrom() {
        val (hub, screen) = openCreateMeeting()
        val tab = hub.binding.bottomNav.selectedItemId
        screen.requireView().findViewById<View>(R.id.close)!!.performClick()
        runFor(300)
        assertFalse(hub.isFinishing)
        assertTrue(hub.supportFragmentManager.fragments.none { it is CreateMeetingFragment })
        assertEquals(tab, hub.binding.bottomNav.selectedItemId)
        assertTrue(hub.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer)!!.isVisible)
    }

    /**
     * Confirms the date picker's default day and then the time picker's default time, and checks
     * the formatted text the screen shows.
     */
    @Test
    fun theDatePickerWritesTheChosenDayThenTheChosenTime() {
        val (_, screen) = openCreateMeeting()
        screen.binding.clearButton.performClick() // the date icon
        runFor(500)
        // A MaterialDatePicker selection is UTC midnight in milliseconds, so the day is read back
        // with a UTC calendar.
        val datePicker = screen.parentFragmentManager.findFragmentByTag("Select") as MaterialDatePicker<*>
        val today = datePicker.selection as Long
        datePicker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        runFor(500)
        // Confirming the date opens the time picker, found by its Time tag.
        val timePicker = screen.parentFragmentManager.findFragmentByTag("Time") as MaterialTimePicker
        timePicker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        runFor(500)
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = today }
        // Converts to the 12-hour clock: 0 becomes 12, and 13 to 23 lose 12. For example, hour 15
        // shows as 3 PM and hour 0 as 12 AM.
        val hour = timePicker.hour.let { if (it > 12) it - 12 else if (it == 0) 12 else it }
        // Day and month are unpadded and minutes take two digits. Calendar months start at 0, so
        // month index 2 prints as 3.
        val expected = "${day.get(Calendar.DAY_OF_MONTH)}/${day.get(Calendar.MONTH) + 1}/${day.get(Calendar.YEAR)} $hour:${"%02d".format(timePicker.minute)} ${if (timePicker.hour >= 12) "PM" else "AM"}"
        assertEquals(expected, screen.binding.dateTimeText.text.toString())
    }
}
