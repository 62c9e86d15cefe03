/*
 * Runs HomeActivity against the test backend on a tall screen, so that a test's posts are laid out
 * together. Views are found by their text with shown, which only matches text actually on screen.
 * Actions go through tap, which clicks the nearest clickable ancestor of that text and then waits.
 * The post's menu and the comment menu are driven by inflating the same menu resource and handing
 * the chosen item straight to the view's onMenuItemClick. Each test adds users, posts and comments
 * to the backend before opening home, then checks both the screen and the backend's own record.
 */
package com.android.zero

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.common.callbacks.GenericBottomSheet
import app.feed.cache.CategoryFiltersCache
import app.feed.widget.CommentWidgetView
import app.network.ApiClient
import app.utils.AppPreferences
import com.android.zero.common.views.LikeCustomView
import com.android.zero.feed.data.models.User
import com.android.zero.feed.presentation.views.StoryInfoView
import com.android.zero.onboard.ui.LoginActivity
import data.json.JsonMapper
import host.TestBackend
import host.backendCall
import host.runFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the posts of a test to be laid out at once
class HomeActivityTest {
    /**
     * Read fresh on each use, so after TestBackend.restart() this returns the restarted instance.
     */
    private val backend get() = TestBackend.stub
    /**
     * Kept so tearDown can pause, stop and destroy whichever activity the test opened.
     */
    private var opened: ActivityController<HomeActivity>? = null

    @Before
    fun setUp() {
        TestBackend.stub
        // The HTTP client keeps the context it was first built with for its headers: build it anew.
        for (name in listOf("httpClient", "retrofit")) {
            // Reflection clears both fields, so the next call to ApiClient builds them again with
            // this test's context.
            ApiClient::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ApiClient, null)
        }
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.generateGuestId(app) // as the splash does
        CategoryFiltersCache.filters = null // as in a fresh process: the first filters loaded are kept
        app.getSharedPreferences("PERSIST_PREF", 0).edit().putBoolean("sync_status", true).commit() // contacts synced before
        // The active network is given Wi-Fi capabilities, so the app sees a connection.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        // With no activity opened, the safe calls make this a no-op.
        opened?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /** Signs [phone] in at the stand-in and keeps the session as the sign-in screen does; the uid. */
    private fun signIn(phone: String, name: String): String {
        // An OTP is sent first so the backend has one to hand back for the login. The token and
        // user are then stored the way the sign-in screen stores them.
        backendCall("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
        val session = backendCall("POST", "/v1/user/login",
            """{"phoneNumber":"$phone","otp":"${backend.lastOtp(phone)}","name":"$name"}""")
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.saveToken(app, session["token"].asString)
        AppPreferences.saveUser(app, JsonMapper.fromJson(session["user_data"].toString(), User::class.java))
        return session["user_data"].asJsonObject["user_id"].asString
    }

    /**
     * The optional deep link goes in the "deep_link" extra. The three-second wait after setup lets
     * the first feed load before the test looks at it.
     */
    private fun openHome(deepLink: String? = null): HomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        deepLink?.let { intent.putExtra("deep_link", it) }
        opened = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        return opened!!.get().also { runFor(3000) }
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly and that is
     * shown. Views that are hidden or have a hidden ancestor never match.
     */
    private fun shown(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Collects root and all of its descendants that are instances of type, in depth-first order.
     */
    private fun <T : View> inside(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { inside(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * The matched text view is often not clickable itself, so the loop climbs parents until one
     * has a click listener. If none has one, v becomes null and !! fails the test.
     */
    private fun tap(root: View, text: String) {
        var v: View? = shown(root, text) ?: error("'$text' not shown")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        runFor(2500)
    }

    /** The list row showing the post titled [title]. */
    private fun row(home: HomeActivity, title: String): View {
        // Climbs from the title view until its parent is the RecyclerView. The view returned is
        // the whole row.
        var v: View = shown(home.window.decorView, title) ?: error("'$title' not shown")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Picks [item] in the post's menu (story_info_menu), as its popup hands the choice to the post. */
    private fun pickInMenu(row: View, item: Int) {
        // The popup is never shown. The menu is inflated from story_info_menu and the item is
        // handed straight to the post's onMenuItemClick, as the popup would.
        val post = inside(row, StoryInfoView::class.java).single()
        val menu = PopupMenu(post.context, post).apply { inflate(R.menu.story_info_menu) }.menu
        post.onMenuItemClick(menu.findItem(item))
        runFor(2500)
    }

    @Test
    fun guestSeesTheStandInPostsAFilterNarrowsThemAndCreateAsksToSignIn() {
        val asha = backend.addUser("Asha Rao")
        val ravi = backend.addUser("Ravi Kumar")
        backend.addPost(asha, "Ripe jackfruit by the temple gate", "Groceries", "Sector 21", 28.41, 76.95, null)
        backend.addPost(ravi, "Water supply off till noon", "Notices", "Sector 22", 28.42, 76.96, null)
        val home = openHome()
        assertNotNull(shown(home.window.decorView, "Ripe jackfruit by the temple gate"))
        assertNotNull(shown(home.window.decorView, "Water supply off till noon"))

        tap(home.window.decorView, "Groceries")
        assertNotNull(shown(home.window.decorView, "Ripe jackfruit by the temple gate"))
        assertNull(shown(home.window.decorView, "Water supply off till noon"))

        home.binding.homeBottomNavView.selectedItemId = R.id.navigation_create
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun postLinkShowsItsCommentsAndACommentWrittenThereReachesTheStandIn() {
        signIn("9876500201", "Meena")
        val asha = backend.addUser("Asha Rao")
        val ravi = backend.addUser("Ravi Kumar")
        val post = backend.addPost(asha, "Fresh mangoes at the corner market", "Food", "Sector 14", 28.38, 76.91, null)
        backend.addComment(ravi, post, null, "How much a kilo?")
        // The post link is passed as the deep_link extra. The extra 1500 ms wait covers the delay
        // before the link opens.
        val home = openHome("https://app.example/post/$post")
        runFor(1500) // the link opens after a second
        assertNotNull(shown(home.window.decorView, "How much a kilo?"))

        tap(home.window.decorView, "Write a comment…")
        // Several captionText fields may exist, so the test picks the single one that is shown.
        inside(home.window.decorView, EditText::class.java).single { it.id == R.id.captionText && it.isShown }
            .setText("Is it Alphonso?")
        home.findViewById<View>(R.id.sendComment)!!.performClick()
        runFor(4000)
        // The backend must list the comments in order, with the new one after the existing one.
        assertEquals(listOf("How much a kilo?", "Is it Alphonso?"), backend.commentTexts(post))
        assertNotNull(shown(home.window.decorView, "Is it Alphonso?"))
    }

    @Test
    fun onAPostLinkAReplyAnUpvoteAndADeleteOfMyCommentReachTheStandIn() {
        val me = signIn("9876500203", "Meena")
        val asha = backend.addUser("Asha Rao")
        val post = backend.addPost(asha, "Puppies need a home", "Pets", "Sector 15", 28.39, 76.92, null)
        val hers = backend.addComment(asha, post, null, "Three of them, all brown")
        val home = openHome("https://app.example/post/$post")
        runFor(1500)

        // Reply uses the same shown caption field and send button as a new comment. The backend
        // lists the reply after the comment it answers.
        tap(home.window.decorView, "Reply")
        inside(home.window.decorView, EditText::class.java).single { it.id == R.id.captionText && it.isShown }
            .setText("I can take one")
        home.findViewById<View>(R.id.sendComment)!!.performClick()
        runFor(4000)
        assertEquals(listOf("Three of them, all brown", "I can take one"), backend.commentTexts(post))
        // The post's page is the fragment tagged ListFeedFragment. The comment searches below are
        // confined to its view.
        val page = home.supportFragmentManager.findFragmentByTag("ListFeedFragment")!!.requireView() // the post's page
        // Climbs from the comment's text to its CommentWidgetView. A ClassCastException ends the
        // test if the root is reached first.
        fun comment(text: String): CommentWidgetView {
            var v: View = shown(page, text) ?: error("'$text' not shown")
            while (v !is CommentWidgetView) v = v.parent as View
            return v
        }

        comment("Three of them, all brown").binding.upvoteIcon.performClick()
        runFor(2000)
        // The upvote must be recorded on the backend with the signed-in user as the only upvoter,
        // and the comment must show a count of 1.
        val upvoters = backendCall("GET", "/v1/reactions/comment/$hers/upvote")["users"].asJsonArray
        assertEquals(me, upvoters.single().asJsonObject["user_id"].asString)
        assertNotNull(shown(page, " \u2022  (1)"))

        val mine = comment("I can take one")
        // The popup is not shown. The actions menu is inflated and its delete item handed straight
        // to the comment view.
        mine.onMenuItemClick(PopupMenu(home, mine).apply { inflate(R.menu.actions) }.menu.findItem(R.id.delete))
        runFor(2500)
        assertEquals(listOf("Three of them, all brown"), backend.commentTexts(post))
        assertNull(shown(page, "I can take one"))
    }

    @Test
    fun shareOnAPostStartsAShareOfItsLinkAndTheStandInCountsIt() {
        val asha = backend.addUser("Asha Rao")
        val post = backend.addPost(asha, "Free yoga class in the park", "Events", "Sector 40", 28.35, 76.88, null)
        val home = openHome()

        // Share is tapped inside that post's row, so another row's Share button cannot match. The
        // started intent is a chooser, and the shared link is inside its EXTRA_INTENT.
        tap(row(home, "Free yoga class in the park"), "Share")
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.posts.example/post/$post", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The backend's post JSON must show shareCount 1 after one share.
        assertTrue(backendCall("GET", "/v1/post/$post").toString().contains("\"shareCount\":1"))
    }

    @Test
    fun feedShowsTheErrorViewWhileTheStandInIsDownAndRetryShowsThePosts() {
        // The backend is stopped before home opens, so the first feed load fails and the error
        // text must show.
        backend.stop()
        val home = try {
            openHome().also { assertNotNull(shown(it.window.decorView, "Unable to connect to the server")) }
        } finally {
            TestBackend.restart() // later tests need the stand-in even if this one fails
        }
        // The post is added after the restart. Seeing it after Try again proves the retry loaded
        // the feed afresh.
        backend.addPost(backend.addUser("Asha Rao"), "Bus route 7 runs again", "Notices", "Sector 9", 28.33, 76.86, null)
        tap(home.window.decorView, "Try again")
        assertNotNull(shown(home.window.decorView, "Bus route 7 runs again"))
    }

    @Test
    fun aGuestsLikeAsksToSignInAndCountsNothing() {
        val post = backend.addPost(backend.addUser("Asha Rao"), "Cobbler at the bus stand till six", "Shops", "Sector 33", 28.34, 76.87, null)
        val home = openHome()

        // No one is signed in. The like must record no reactor and show no like count; instead a
        // GenericBottomSheet appears, whose positive button leads to LoginActivity.
        inside(row(home, "Cobbler at the bus stand till six"), LikeCustomView::class.java).single().performClick()
        runFor(2000)
        assertTrue(backend.reactors(post, "thumbsUp").isEmpty())
        assertNull(shown(row(home, "Cobbler at the bus stand till six"), "1 Like"))
        (home.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as GenericBottomSheet).binding.postiveButton.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun aLikeThatGetsNoAnswerIsTakenOffThePostAgain() {
        signIn("9876500204", "Meena")
        backend.addPost(backend.addUser("Asha Rao"), "Carpenter free on weekends", "Services", "Sector 34", 28.33, 76.86, null)
        val home = openHome()

        // The backend is stopped only for the like, so its request gets no answer. restart() sits
        // in finally so later tests get the backend even if this one fails.
        backend.stop()
        try {
            inside(row(home, "Carpenter free on weekends"), LikeCustomView::class.java).single().performClick()
            runFor(2000)
        } finally {
            TestBackend.restart()
        }
        // The failed like must not be left counted on the post.
        assertNull(shown(row(home, "Carpenter free on weekends"), "1 Like"))
    }

    @Test
    fun likeShowsInTheLikesSheetDeleteAndReportReachTheStandIn() {
        val me = signIn("9876500202", "Meena")
        val asha = backend.addUser("Asha Rao")
        val hers = backend.addPost(asha, "Tailor shop open on Sunday", "Shops", "Sector 31", 28.36, 76.89, null)
        val mine = backend.addPost(me, "Lost a blue umbrella near the bus stop", "Lost", "Sector 32", 28.37, 76.90, null)
        val home = openHome()

        // The like records the signed-in user as the only thumbsUp reactor. Tapping "1 Like" then
        // opens the likes list, which shows the count and the user's name.
        inside(row(home, "Tailor shop open on Sunday"), LikeCustomView::class.java).single().performClick()
        runFor(2000)
        assertEquals(listOf(me), backend.reactors(hers, "thumbsUp"))
        tap(row(home, "Tailor shop open on Sunday"), "1 Like")
        assertNotNull(shown(home.window.decorView, "Likes(1)"))
        assertNotNull(shown(home.window.decorView, "Meena"))
        // Going back closes the likes list before the menus are used.
        home.onBackPressed()
        runFor(500)

        // Deleting the signed-in user's own post must remove it from the backend and from the
        // feed.
        pickInMenu(row(home, "Lost a blue umbrella near the bus stop"), R.id.delete)
        assertFalse(backend.hasPost(mine))
        assertNull(shown(home.window.decorView, "Lost a blue umbrella near the bus stop"))

        pickInMenu(row(home, "Tailor shop open on Sunday"), R.id.report_abuse)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The report dialog's item 1 is picked and confirmed. The backend must then hold a report
        // on that post by the signed-in user.
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runFor(2000)
        assertTrue(backend.reports().any { it["id"].asString == hers && it["by"].asString == me })
    }
}
