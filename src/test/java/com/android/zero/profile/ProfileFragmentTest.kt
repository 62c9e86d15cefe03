/*
 * Checks the profile page as seen by three viewers. A signed-in user looks at someone else
 * (report, block, unblock), a user looks at their own page (title and settings entry), and a guest
 * is asked to sign in. Each test opens the page by a deep link on a running hub and waits with
 * runUntil until the user has loaded or the login prompt shows. The page is read by walking its
 * visible view tree (shown) and the request URI of its child ListFeedFragment (postsRequest).
 * Dialog and popup steps go through ShadowAlertDialog and choosePopupItem, and every step that
 * calls the backend is awaited with runUntil before asserting.
 */
package com.android.zero.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feed.widget.ProfileCardView
import app.onboard.language.SettingFragment
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.presentation.fragment.ListFeedFragment
import com.android.zero.onboard.ui.LoginActivity
import deeplink.DeepLinkHandler
import host.StandInTest
import host.TestBackend
import host.backendCall
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the header card and a post to be laid out
class ProfileFragmentTest : StandInTest() {
    /**
     * Takes the last ProfileFragment in case more than one is attached. It then waits for one of
     * the two end states: a loaded user for a signed-in viewer, or the visible loginContainer for
     * a guest.
     */
    private fun openProfile(hub: CallCallActivity, link: String): ProfileFragment {
        DeepLinkHandler.openUrl(link)
        runFor(300)
        val profile = hub.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().last()
        runUntil { profile.user != null || profile.binding.loginContainer.visibility == View.VISIBLE }
        return profile
    }

    /** The request of the profile's child feed (null: the header alone). */
    private val ProfileFragment.postsRequest
        get() = childFragmentManager.fragments.filterIsInstance<ListFeedFragment>().last()
            .requireArguments().getParcelable("arg", FeedListArgument::class.java)!!.request?.uri

    /** The texts the page's body shows: the header card's (when [header]) or all of the child feed's. */
    private fun ProfileFragment.shown(header: Boolean = false): List<String> {
        // Collects text only from views that are shown, depth first in child order, so a hidden
        // parent drops all of its descendants.
        fun View.texts(): List<String> = if (!isShown) emptyList() else if (this is TextView) listOf(text.toString())
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()
        // Finds the first ProfileCardView depth first; when there is none, shown(header = true)
        // returns an empty list.
        fun View.card(): ProfileCardView? = this as? ProfileCardView
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).card() } }
        // Runs a second first so that pending loads reach the views being read.
        runFor(1000)
        return if (header) requireView().card()?.texts().orEmpty() else requireView().texts()
    }

    /**
     * Taps the positive button of the most recent AlertDialog, which must already be showing.
     */
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun anotherUsersProfileIsReportedBlockedAndUnblocked() {
        val (_, token) = signIn("9811100010", "Isha")
        val other = TestBackend.stub.addUser("Meera Nair")
        TestBackend.stub.addPost(other, "Lost keys near the park", null, "Park", 28.6, 77.2, null)
        val profile = openProfile(startHub(), "https://www.app.example/profile/$other")
        assertTrue(profile.shown(header = true).contains("Meera Nair"))
        assertTrue(profile.shown().contains("Lost keys near the park"))
        assertFalse(profile.shown().contains(profile.getString(R.string.recent_calls))) // the home header heads the home feed alone
        assertEquals(listOf("Profile", "Meera Nair"), listOf(profile.binding.pageTitle.text.toString(), profile.user!!.name))
        // Another user's page shows the menu and hides the settings entry; the own-profile test
        // expects the reverse.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(profile.binding.menuButton.visibility, profile.binding.drawerSettings.visibility))
        assertTrue(profile.postsRequest!!.endsWith("/v1/user/$other/posts"))

        profile.binding.menuButton.performClick()
        choosePopupItem(0) // report
        // Chooses the entry at position 1 (id 1) in the report dialog's list before confirming.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        confirm()
        // Waits until the backend's reports hold one whose id is the other user's.
        runUntil { TestBackend.stub.reports().any { it["id"].asString == other } }

        profile.binding.menuButton.performClick()
        choosePopupItem(1) // block
        confirm()
        runUntil { profile.user!!.isBlocked }
        // The block is checked on the backend as well, not only in the fragment's state.
        assertTrue(backendCall("GET", "/v1/user/$other?profileVisit=true", token = token)["isBlocked"].asBoolean)
        // Once blocked, the child feed carries no request, the header shows you_blocked_this_user
        // and the post is no longer shown.
        assertNull(profile.postsRequest) // a blocked user's posts are not asked for
        assertTrue(profile.shown(header = true).contains(profile.getString(R.string.you_blocked_this_user)))
        assertFalse(profile.shown().contains("Lost keys near the park"))

        // The unblock button sits on the blocked user's card, so it is looked up by id in the
        // whole page.
        profile.requireView().findViewById<View>(R.id.unblockBtn)!!.performClick() // the blocked card's unblock
        confirm()
        runUntil { !profile.user!!.isBlocked }
        assertFalse(backendCall("GET", "/v1/user/$other?profileVisit=true", token = token)["isBlocked"].asBoolean)
        assertTrue(profile.postsRequest!!.endsWith("/v1/user/$other/posts"))
        assertTrue(profile.shown().contains("Lost keys near the park"))
    }

    @Test
    fun ownProfileShowsTheSavedUserAndLeadsToSettings() {
        val (user, token) = signIn("9811100011", "Hari")
        // The rename is made on the backend before the hub starts, so the page must show "Hari
        // Prasad" and not the "Hari" used at sign-in.
        backendCall("POST", "/v1/user/${user.userId}/edit", """{"userId":"${user.userId}","name":"Hari Prasad"}""", token)
        val hub = startHub()
        val profile = openProfile(hub, "https://www.app.example/profile/${user.userId}")
        assertEquals(listOf("Your profile", "Hari Prasad"), listOf(profile.binding.pageTitle.text.toString(), profile.user!!.name))
        assertTrue(profile.shown(header = true).contains("Hari Prasad"))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(profile.binding.menuButton.visibility, profile.binding.drawerSettings.visibility))
        profile.binding.drawerSettings.performClick()
        runFor(300)
        assertEquals(1, hub.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().size)
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        // Only a guest id is saved, with no token or user, so the page treats the viewer as a
        // guest.
        AppPreferences.generateGuestId(RuntimeEnvironment.getApplication())
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        // The link has no user id, and the page still opens to the login prompt.
        val profile = openProfile(hub, "https://www.app.example/profile")
        assertEquals(View.VISIBLE, profile.binding.loginContainer.visibility)
        profile.binding.createAccountView.signINCTA.performClick()
        // The sign-in screen is started for a result, not with a plain start.
        assertEquals(LoginActivity::class.java.name, shadowOf(hub).nextStartedActivityForResult.intent.component?.className)
    }
}
