/*
 * Covers the visiting-card screen reached by deep link. Each test first edits the signed-in user
 * on the backend and saves the response as the local user, so the card renders from that data. The
 * first test checks the rendered fields, then the share intent, the dial and directions intents
 * started from the card's buttons, and a report sent from its menu. The second test shows that
 * when the location has no coordinates, the directions button starts nothing. Started activities
 * are read off the hub's shadow, and reports are read from the test backend.
 */
package app.onboard.language

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.common.views.VisitingCardView
import com.android.zero.feed.data.models.User
import com.android.zero.profile.choosePopupItem
import com.android.zero.profile.runUntil
import com.android.zero.profile.signIn
import com.android.zero.profile.startHub
import data.json.JsonMapper
import deeplink.DeepLinkHandler
import host.StandInTest
import host.TestBackend
import host.backendCall
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileShareFragmentTest : StandInTest() {
    @Test
    fun theCardShowsTheProfileIsSharedAsAnImageAndItsButtonsDialDirectAndReport() {
        val app = RuntimeEnvironment.getApplication()
        // The name is entered in lower case on purpose. The screen header shows it as entered,
        // while the card shows it title-cased.
        val (user, token) = signIn("9811100005", "sunita devi")
        // An 8x8 PNG in the cache directory gives image_url a real file to point at.
        val photo = File(app.cacheDir, "sunita.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // One edit sets bio, profession, both contact flags, the image and a location with
        // coordinates. The card's fields and its directions query come from this data.
        val profile = backendCall("POST", "/v1/user/${user.userId}/edit", """{"userId":"${user.userId}","bio":"Fresh vegetables daily","profession":"grocer",
            "allowContact":true,"showMyAddress":true,"image_url":"file://${photo.path}","location":{"displayLocation":"Karol Bagh, New Delhi",
            "completeAddress":"4 Ajmal Khan Road, Karol Bagh","coordinates":[28.6519,77.1909]}}""", token)
        AppPreferences.saveUser(app, JsonMapper.fromJson(profile.toString(), User::class.java))
        val hub = startHub()
        DeepLinkHandler.openUrl("https://app.example/visiting-card")
        // The 1000 ms wait lets the fragment load before it is looked up. single() requires
        // exactly one ProfileShareFragment.
        runFor(1000)
        val screen = hub.supportFragmentManager.fragments.filterIsInstance<ProfileShareFragment>().single().requireView()
        assertEquals("sunita devi", screen.findViewById<TextView>(R.id.user_name)!!.text.toString())
        val card = screen.findViewById<VisitingCardView>(R.id.visitingCard)!!
        assertEquals("Sunita Devi", card.binding.userName.text.toString())
        // The profession is capitalised on the card, and the phone and complete address appear as
        // stored.
        assertEquals(listOf("Grocer", "9811100005", "4 Ajmal Khan Road, Karol Bagh"),
            listOf(card.binding.profession, card.binding.phoneNumber, card.binding.completeAddress).map { it.text.toString() })

        // With the storage permission granted, custom share must start an ACTION_SEND carrying an
        // image stream and text that ends with the user's profile link.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.customShare)!!.performClick()
        val share = shadowOf(hub).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.app.example/profile/${user.userId}"))

        // nextStartedActivity takes each intent off the queue, so every check below sees only the
        // intent its own tap started.
        card.binding.phoneNumber.performClick()
        assertEquals("tel:9811100005", shadowOf(hub).nextStartedActivity.dataString)
        card.findViewById<View>(R.id.direction_icon)!!.performClick()
        // The directions query ends with the saved coordinates, latitude first.
        assertTrue(shadowOf(hub).nextStartedActivity.dataString!!.endsWith("query=28.6519,77.1909"))
        card.binding.menuOption.performClick()
        // Item 0 of the card's popup is report. In the dialog that follows, the first reason is
        // chosen and then confirmed.
        choosePopupItem(0) // report
        val reasons = ShadowAlertDialog.getLatestAlertDialog()
        reasons.listView.performItemClick(null, 0, 0)
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The report is sent in the background, so the test waits for it. last() picks the newest
        // report for this user in case earlier ones exist.
        runUntil { TestBackend.stub.reports().any { it["id"]?.asString == user.userId } }
        val report = TestBackend.stub.reports().last { it["id"]?.asString == user.userId }
        // The reason sent must be the first entry of report_abuse_message_user_specific, matching
        // the list item clicked above.
        assertEquals(listOf("user", user.userId, app.resources.getStringArray(R.array.report_abuse_message_user_specific)[0]),
            listOf("type", "id", "reportingReason").map { report[it].asString })
    }

    @Test
    fun directionsToAnAddressWithoutCoordinatesOpenNothing() {
        val app = RuntimeEnvironment.getApplication()
        val (user, token) = signIn("9811100006", "ravi")
        // This location has display and complete addresses but no coordinates.
        val profile = backendCall("POST", "/v1/user/${user.userId}/edit", """{"userId":"${user.userId}","showMyAddress":true,
            "location":{"displayLocation":"Karol Bagh, New Delhi","completeAddress":"4 Ajmal Khan Road, Karol Bagh"}}""", token)
        AppPreferences.saveUser(app, JsonMapper.fromJson(profile.toString(), User::class.java))
        val hub = startHub()
        DeepLinkHandler.openUrl("https://app.example/visiting-card")
        runFor(1000)
        val card = hub.supportFragmentManager.fragments.filterIsInstance<ProfileShareFragment>().single().requireView()
            .findViewById<VisitingCardView>(R.id.visitingCard)!!
        card.findViewById<View>(R.id.direction_icon)!!.performClick()
        // A null here means the tap started no activity at all.
        assertNull(shadowOf(hub).nextStartedActivity)
    }
}
