/*
 * Robolectric tests that open deep links from the hub, hand shared images to the launcher, and use
 * the hub's testimonial button and drawer. Each router key is opened through
 * DeepLinkHandler.openUrl and compared with the table in keyLinks. onTop reports the result:
 * either the next activity started on the application, or the hub's newest fragment that has a
 * view. Each test starts from the state set up in startBackend. tearDown then stops Koin, so the
 * next test's application can start it again.
 */
package deeplink

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.SplashActivity
import com.android.zero.web.WebActivity
import com.google.gson.JsonObject
import host.TestBackend
import host.closeOpened
import host.deviceLocatedAt
import host.nextScreen
import host.openHub
import host.otherPersonWithLink
import host.runFor
import host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Each router key as a link with what it puts on top: the hub's newest fragment, an activity, or the page opened. */
internal fun keyLinks(link: JsonObject, uid: String) = listOf(
    Triple("golive", "https://app.example/golive", "https://app.example/golive"),
    Triple("visiting-card", "https://app.example/visiting-card", "ProfileShareFragment"),
    Triple("home", "https://app.example/home", "CallCallActivity"),
    Triple("my-links", "https://app.example/my-links", "MyLinkFragment"),
    Triple("myCallLink", "https://app.example/myCallLink", "MyCallLinkFragment"),
    Triple("myCallLogs", "https://app.example/myCallLogs", "RecentCallFragment"),
    Triple("notifications", "https://app.example/notifications", "NotificationsFragment"),
    Triple("edit-profile", "https://app.example/edit-profile", "EditProfileFragment"),
    Triple("settings", "https://app.example/settings", "SettingFragment"),
    Triple("call", "https://app.example/call?linkId=" + link["id"].asString, "https://app.example/call"),
    Triple("c", link["linkUrl"].asString, "LiveCallFragment"),
    Triple("meeting", "https://app.example/meeting/R9?type=call&roomId=R9&roomTPId=tp-R9&from=$uid", "https://app.example/meeting/R9"),
    Triple("feed", "https://app.example/feed?type=latest", "ListFeedFragment"),
    Triple("post", "https://app.example/post/P1", "ListFeedFragment"),
    Triple("profile", "https://app.example/profile/$uid", "ProfileFragment"),
    Triple("my-friends-on-shuru", "https://app.example/my-friends-on-shuru", "PeopleTabFragment"),
    Triple("autobook", "https://app.example/autobook", "VaccinationFragment"),
    Triple("rate-us", "https://app.example/rate-us", "https://play.google.com/store/apps/details"),
    Triple("map", "https://app.example/map", "MapsFragment"),
    Triple("create_post", "https://app.example/create_post", "PostFragmentV2"),
    Triple("referral", "https://app.example/referral", "ReferralFragment"),
    Triple("language", "https://app.example/language", "LanguageSelectionFragment"),
    Triple("web", "https://app.example/help-center", "WebActivity"),
    Triple("twa", "https://app.example/help-center?open_chrome=true", "https://app.example/help-center"),
)

/** What the last link put on top (and the intent, when it started a screen or page): see [keyLinks]. */
internal fun onTop(hub: FragmentActivity): Pair<String, Intent?> {
    // Only the first started intent is the answer. The loop drains any others so the next call
    // sees only activities started after this one.
    val app = RuntimeEnvironment.getApplication()
    val started = shadowOf(app).nextStartedActivity
    while (shadowOf(app).nextStartedActivity != null) continue
    if (started != null) {
        return (started.component?.className?.substringAfterLast('.') ?: started.data!!.run { "$scheme://$authority$path" }) to started
    }
    // With nothing started, the answer is the last fragment whose view exists. Fragments without
    // views are skipped. If no fragment has a view, last throws NoSuchElementException.
    return hub.supportFragmentManager.fragments.last { it.view != null }.javaClass.simpleName to null
}

/**
 * Measures and lays out the whole window at exactly 1080×1920 before drawing, so the PNG has that
 * size whatever Robolectric's default display is.
 */
internal fun capture(activity: Activity, name: String) {
    val root = activity.window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The directory must exist before outputStream opens the file. The path is relative to the
    // working directory. PNG ignores the quality value of 100.
    File("target/screens-deeplinks").mkdirs()
    File("target/screens-deeplinks/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * NATIVE graphics mode makes Canvas drawing produce real pixels, which capture needs for its
 * screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkHandlerTest {
    /**
     * A getter rather than a stored value, so each read returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // The property is only read and its value is discarded, so the line runs purely for the
        // side effect of accessing it.
        TestBackend.stub
        host.freshCallState() // golive, call and meeting links stay on the web while native calls are off
    }

    @After
    fun tearDown() {
        closeOpened()
        // Koin refuses to start twice, so it is stopped after every test.
        stopKoin()
    }

    @Test
    fun eachKeyFromTheHubPutsItsScreenOnTop() {
        // With only a guest id and no sign-in, the hub treats the user as a guest.
        AppPreferences.generateGuestId(app)
        val guestHub = openHub()
        DeepLinkHandler.openUrl("https://app.example/create_post")
        assertEquals("LoginActivity", onTop(guestHub).first) // a guest signs in before writing a post

        signIn("9876500151")
        deviceLocatedAt(28.39, 76.92) // the map opens where the device is
        val (asha, link) = otherPersonWithLink("9876500152", "Asha Rao")
        val hub = openHub()
        runFor(1500)
        // Asha's user id fills the profile and meeting links, so both point at a real other
        // person.
        val keys = keyLinks(link, asha["user_data"].asJsonObject["user_id"].asString)
        val started = HashMap<String, Intent?>()
        // Each link starts from the contacts tab, so a screen a previous key opened cannot be
        // mistaken for this key's result. The intents are kept for the twa and web checks below.
        val actual = keys.associate { (key, url, _) ->
            hub.goToTab(R.id.contacts)
            runFor(300)
            DeepLinkHandler.openUrl(url)
            runFor(2000)
            val (top, intent) = onTop(hub)
            started[key] = intent
            key to top
        }
        // Both sides are whole maps, so a failure lists every key that landed elsewhere, not just
        // the first.
        assertEquals(keys.associate { it.first to it.third }, actual)

        val token = AppPreferences.getAuthToken(app)!!
        val uid = AppPreferences.getUid(app)
        // The twa link reaches the outside page with the token and uid appended after its own
        // query.
        assertEquals("https://app.example/help-center?open_chrome=true&token=$token&uid=$uid", started["twa"]!!.dataString)
        // The web key's intent is replayed into WebActivity. Its WebView loads the bare URL and
        // sends token and uid as headers instead of in the query.
        val web = Robolectric.buildActivity(WebActivity::class.java, started["web"]).setup().get()
        val page = shadowOf(web.findViewById<WebView>(R.id.webView))
        assertEquals("https://app.example/help-center", page.lastLoadedUrl)
        assertEquals(token to uid, page.lastAdditionalHttpHeaders["token"] to page.lastAdditionalHttpHeaders["uid"])
    }

    /** Another app shares these images: the launcher takes them (as the system routes a share) and hands them to the hub. */
    private fun share(images: List<Uri>): ActivityController<CallCallActivity> {
        // One image is sent as ACTION_SEND, several as ACTION_SEND_MULTIPLE. An empty list fails
        // at images[0].
        val send = Intent(if (images.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE).setType("image/png")
        // The first URI seeds the ClipData and the rest are added as items, so five images give
        // five items.
        send.clipData = ClipData.newRawUri("", images[0]).apply { images.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Confirms the manifest routes such a share to SplashActivity before launching it.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(send, 0)!!.activityInfo.name)
        Robolectric.buildActivity(SplashActivity::class.java, send).setup()
        runFor(3000, 100)
        // The hub is built from the intent SplashActivity queued, so it receives whatever the
        // launcher handed on.
        return Robolectric.buildActivity(CallCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { runFor(500) }
    }

    @Test
    fun sharedImagesReachUrlFragmentOnceStorageMayBeUsed() {
        signIn("9876500153")
        val images = (1..5).map { i ->
            val file = File.createTempFile("shared$i", ".png")
            // The red channel is 50·i, which runs from 50 to 250. Each image therefore differs and
            // stays within 0–255.
            val bitmap = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(50 * i, 120, 200)) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        // The first share is made before the storage permission is granted.
        val askedScreen = share(images.take(1))
        val asked = askedScreen.get()
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(asked).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(asked.supportFragmentManager.fragments.none { it is UrlFragment })

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The same share is repeated with all five images once the permission is granted.
        val screen = share(images)
        val hub = screen.get()
        val shown = hub.supportFragmentManager.fragments.filterIsInstance<UrlFragment>().single()
        val list = (shown.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        // Five were shared and four show a drawable.
        assertEquals(4, (0 until list.childCount).count { (list.getChildAt(it) as ImageView).drawable != null }) // up to four
        capture(hub, "shared-images")
        screen.recreate() // e.g. a rotation: the screen the system restores shows the same items
        runFor(500)
        val restored = screen.get().supportFragmentManager.fragments.filterIsInstance<UrlFragment>().single()
        // After recreation, only the child count is compared.
        assertEquals(4, ((restored.requireView() as ViewGroup).getChildAt(0) as ViewGroup).childCount)
        // Both controllers are destroyed, including the first hub that asked for the permission.
        listOf(askedScreen, screen).forEach { it.destroy() }
    }

    @Test
    fun hubTestimonialButtonDrawerAndReviewAfterTheFifthLaunch() {
        signIn("9876500154")
        val sim = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // A "us" SIM country hides the button.
        sim.setSimCountryIso("us")
        assertEquals(View.GONE, openHub().binding.fabIcon.visibility) // no testimonial page for this country

        sim.setSimCountryIso("in")
        // commit writes synchronously, so the count is stored before SplashActivity reads it.
        app.getSharedPreferences("PERSIST_PREF", 0).edit().putInt("launch_count", 5).commit()
        // Registers a package named com.android.vending so the package manager reports it as
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the sixth launch
        runFor(3000, 100)
        val hub = nextScreen<CallCallActivity>()
        assertEquals(View.VISIBLE, hub.binding.fabIcon.visibility)
        hub.binding.fabIcon.performClick()
        val token = AppPreferences.getAuthToken(app)
        // The tutorials page carries the same token and uid query as the twa link.
        assertEquals("https://app.example/tutorials?token=$token&uid=${AppPreferences.getUid(app)}", onTop(hub).second!!.dataString)

        hub.binding.badgeText.performClick() // the drawer's /settings
        runFor(500)
        assertEquals("SettingFragment", onTop(hub).first)
        // The review flow gets ten more seconds, then the log tagged "TAG" is searched for its
        // final line.
        runFor(10000)
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "rateUs: true" }) // the review flow ran to its end
    }
}
