/*
 * Checks the people tab's list. It should hold users of the app whom the signed-in user saved as
 * contacts, and saved contacts who are not on the app, but never contacts that other users saved.
 * The data is seeded straight through backendCall, the hub is opened, and the tab is reached by a
 * deep link. The test then checks that typed text filters the adapter and that tapping a contact
 * starts an invite. capture is called with a name at each state that is checked.
 */
package com.android.zero.people

import android.net.Uri
import com.android.zero.callcall.ui.CallCallActivity
import deeplink.DeepLinkHandler
import deeplink.capture
import app.utils.AppPreferences
import host.StandInTest
import host.backendCall
import host.runFor
import host.signIn
import host.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.android.zero.feed.data.models.User
import com.android.zero.onboard.models.SyncContactData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeopleTabFragmentTest : StandInTest() {
    private val backend get() = TestBackend.stub

    /** Someone else signs up with this number: their token. */
    private fun signUp(name: String, phone: String): String {
        // Asks for an OTP first so that lastOtp has a code for the number, then logs in with it
        // and returns the response's token.
        backendCall("POST", "/v1/otp/send", """{"phoneNumber":"$phone","countryCode":"91"}""")
        return backendCall("POST", "/v1/user/login", """{"phoneNumber":"$phone","otp":"${backend.lastOtp(phone)}","name":"$name"}""")["token"].asString
    }

    @Test
    fun friendListShowsUsersAndContactsAndATypedNameNarrowsIt() {
        val meera = signUp("Meera Iyer", "9811100001")
        // Passing Meera's token saves Bhavesh among her contacts, not the signed-in user's, which
        // is why he must be absent from the list.
        backendCall("POST", "/v1/link/saveContact", """{"name":"Bhavesh","mobileNumber":"9000000003","isSaved":true}""", meera) // on her phone
        signIn("9876512345")
        val token = AppPreferences.getAuthToken(RuntimeEnvironment.getApplication())
        // Meera's number is saved with a +91 prefix and spaces, yet the list must still show the
        // user Meera Iyer, so this covers a number written in that form.
        backendCall("POST", "/v1/link/saveContact", """{"name":"Meera","mobileNumber":"+91 98111 00001","isSaved":true}""", token)
        backendCall("POST", "/v1/link/saveContact", """{"name":"Kiran","mobileNumber":"9000000002","isSaved":true}""", token)
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1500)
        // Reaches the people tab through the hub's deep-link handling rather than a fragment
        // transaction.
        DeepLinkHandler.openUrl("https://app.example/my-friends-on-shuru")
        runFor(2000)
        val people = hub.supportFragmentManager.fragments.filterIsInstance<PeopleTabFragment>().single()
        capture(hub, "people-tab")
        // A friend on the app, a contact to invite; not the contacts others saved.
        assertTrue(people.items.any { it is User && it.name == "Meera Iyer" })
        assertTrue(people.items.any { it is SyncContactData && it.name == "Kiran" })
        assertTrue(people.items.none { it is SyncContactData && it.name == "Bhavesh" })
        // Before any search, every item is bound in the adapter.
        assertEquals(people.items.size, people.binding.friendList.adapter!!.itemCount)
        // The lower-case "kir" narrows the list to the single entry Kiran.
        people.binding.searchInput.setText("kir")
        runFor(500)
        assertEquals(1, people.binding.friendList.adapter!!.itemCount)
        capture(hub, "people-tab-filtered")
        people.binding.friendList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val invite = shadowOf(hub).nextStartedActivity
        // The invite URL puts 91 before the ten digits (9000000002 becomes 919000000002) and
        // carries the URI-encoded greeting with the contact's name.
        assertEquals("https://api.whatsapp.com/send?phone=919000000002&text=" + Uri.encode("Hi Kiran, call me on this app: https://play.google.com/store/apps/details?id=com.example.app"), invite.dataString)
    }
}
