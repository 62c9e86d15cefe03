/*
 * Tests the hub's contacts tab for signed-in users. It covers adding a contact from a call link
 * typed into the share sheet, the row actions (expand, share, call, edit, delete) and refusing
 * saves that are empty or that the server cannot take. hub() opens the activity signed in as the
 * given sign-up result and switches to the Contacts tab. rows() walks the view tree for contact
 * widgets, and row() picks the one with a given name, which also makes it an assertion. The shared
 * showContacts flag and Koin are reset after each test because both outlive a single test.
 */
package contacts

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.live.coroutines.LiveCallFragment
import callstate.CallStateHolder
import com.android.zero.R
import com.android.zero.call.Hub
import com.android.zero.callcall.ui.CallCallActivity
import com.google.gson.JsonObject
import host.TestBackend
import host.backendCall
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import share.ShareDialogFragment

@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest {
    @Before
    fun startBackend() {
        // Only reads TestBackend.stub, so whatever its getter sets up is done before each test
        // body runs.
        TestBackend.stub
    }

    @After
    fun tearDown() {
        CallStateHolder.showContacts.value = false // the hub of a later test opens on its own tab
        // Koin refuses to start twice, so it is stopped so that the next test's activity can start
        // it again.
        stopKoin()
    }

    /** The hub of [me], signed in on this device, on its Contacts tab, onboarding done. */
    private fun hub(me: JsonObject): CallCallActivity {
        val hub = Hub.open(me)
        hub.binding.bottomNav.selectedItemId = R.id.contacts
        runFor(1500)
        return hub
    }

    /**
     * The cast throws if the container holds anything else, for example when the tab switch has
     * not happened.
     */
    private fun CallCallActivity.tab() = supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as ContactsFragment

    /**
     * A contact widget is returned whole without searching inside it. Groups are flattened child
     * by child, and any other view gives an empty list.
     */
    private fun View.rows(): List<Call2ContactWidgetView> = if (this is Call2ContactWidgetView) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).rows() } }.orEmpty()

    /**
     * single() throws when no row or more than one row shows the name, so a bare call checks that
     * a contact is listed.
     */
    private fun CallCallActivity.row(name: String) = tab().binding.list.rows().single { it.binding.userName.text == name }

    /**
     * Picks the most recently added fragment of the type; it throws if there is none.
     */
    private inline fun <reified T : Fragment> CallCallActivity.top() = supportFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun aLinkEnteredInTheAddSheetOpensItsCallPageWhoseAddContactSavesIt() {
        // Creates the account that owns the link typed later, using raw calls: send an OTP, read
        // it back from the stub, and log in with a name.
        backendCall("POST", "/v1/otp/send", """{"phoneNumber":"9812300001"}""")
        val otp = TestBackend.stub.lastOtp("9812300001")
        backendCall("POST", "/v1/user/login", """{"phoneNumber":"9812300001","otp":"$otp","name":"Asha Rao"}""")
        val hub = hub(Hub.signUp("9812300101", "Dev"))
        hub.binding.leftIcon.performClick()
        runFor(300)
        // The first sheet, from the left icon, is only checked and dismissed. The sheet used
        // afterwards is the newest one, opened from the tab's container.
        assertTrue(hub.top<ShareDialogFragment>().dialog!!.isShowing)
        hub.top<ShareDialogFragment>().dismiss()
        hub.tab().binding.container.performClick()
        runFor(300)
        hub.top<ShareDialogFragment>().binding.apply {
            // The sheet's field named enterOtp takes the call link here.
            enterOtp.setText("https://app.example/c/9812300001")
            doneBtn.performClick()
        }
        runFor(1500)
        val page = hub.top<LiveCallFragment>()
        assertEquals("Asha Rao", page.binding.userName.text.toString())
        page.binding.addContactLL.performClick()
        runFor(300)
        val save = hub.top<SaveContactFragment>()
        // The save form arrives with the page's link already filled in.
        assertEquals("https://app.example/c/9812300001", save.binding.userLinkET.text.toString())
        save.binding.userNameET.setText("Asha")
        save.binding.saveBtn.performClick()
        runFor(1500)
        assertEquals("Contact saved", ShadowToast.getTextOfLatestToast())
        assertTrue(hub.supportFragmentManager.fragments.none { it is SaveContactFragment })
        hub.row("Asha")
    }

    @Test
    fun aContactRowTogglesSharesCallsEditsAndDeletes() {
        val me = Hub.signUp("9812300102", "Dev")
        // The contact is saved with this user's token, so it belongs to them.
        backendCall("POST", "/v1/link/saveContact", """{"name":"Kiran","mobileNumber":"9812300002","isSaved":true}""", me["token"].asString)
        // a contact another user saved on their phone is theirs, not mine
        backendCall("POST", "/v1/link/saveContact", """{"name":"Farah's cousin","mobileNumber":"9812300005","isSaved":true}""",
            Hub.signUp("9812300104", "Chandu")["token"].asString)
        val hub = hub(me)
        // A contact saved by another account must not show on this user's list.
        assertTrue(hub.tab().binding.list.rows().none { it.binding.userName.text == "Farah's cousin" })
        val row = hub.row("Kiran")
        row.binding.root.performClick()
        assertEquals(View.VISIBLE, row.binding.advance.visibility)
        row.binding.shareLink.performClick()
        // Sharing starts a chooser, and the real share intent is its EXTRA_INTENT.
        val share = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text ends with a fixed sentence naming the contact, followed by the link built from
        // the contact's number.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Kiran using  private and secured Vexaro ‘Call link’\nhttps://app.example/c/9812300002"))

        row.binding.call.performClick()
        runFor(1500)
        assertEquals("Kiran", hub.top<LiveCallFragment>().binding.userName.text.toString())
        // Pops the call page so the tab and its row are reachable again.
        hub.supportFragmentManager.popBackStackImmediate()

        row.binding.editContact.performClick()
        runFor(300)
        val edit = hub.top<SaveContactFragment>()
        assertEquals("Kiran", edit.binding.userNameET.text.toString())
        edit.binding.userNameET.setText("Kiran Rao")
        edit.binding.saveBtn.performClick()
        runFor(1500)
        // The row is looked up again because the list is redrawn with the new name.
        hub.row("Kiran Rao").binding.deleteContact.performClick()
        runFor(1500)
        assertTrue(hub.tab().binding.list.rows().none { it.binding.userName.text.startsWith("Kiran") })
        // Deletion is checked on the server as well as on screen.
        assertFalse(backendCall("GET", "/v1/link/getMyContacts", token = me["token"].asString).toString().contains("Kiran"))
    }

    @Test
    fun anEmptyNameOrLinkIsRefusedWithAToastAndNothingIsSent() {
        val me = Hub.signUp("9812300103", "Dev")
        backendCall("POST", "/v1/link/saveContact", """{"name":"Lata","mobileNumber":"9812300003","isSaved":true}""", me["token"].asString)
        val hub = hub(me)
        hub.row("Lata").binding.editContact.performClick()
        runFor(300)
        val edit = hub.top<SaveContactFragment>()
        edit.binding.userNameET.setText("")
        // Each of the two invalid saves raises a toast. The count of 2 shows neither was sent and
        // no other toast was shown.
        edit.binding.saveBtn.performClick()
        edit.binding.userNameET.setText("Lata M")
        edit.binding.userLinkET.setText("")
        edit.binding.saveBtn.performClick()
        runFor(500)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Name and link is required", ShadowToast.getTextOfLatestToast())
        // A refused save leaves the form open.
        assertTrue(edit.isAdded)
        assertFalse(backendCall("GET", "/v1/link/getMyContacts", token = me["token"].asString).toString().contains("Lata M"))

        // A save the server cannot take keeps the screen, its progress ended.
        edit.binding.userLinkET.setText("https://app.example/c/9812300003")
        // With the stub stopped, the save cannot reach the server. finally restarts it even if the
        // click throws, before the assertions below.
        TestBackend.stub.stop()
        try {
            edit.binding.saveBtn.performClick()
            runFor(1500)
        } finally {
            TestBackend.restart()
        }
        assertTrue(edit.isAdded)
        // After the failed save the form stays open and its progress bar has been hidden again.
        assertEquals(View.GONE, edit.binding.progressBar.visibility)
    }
}
