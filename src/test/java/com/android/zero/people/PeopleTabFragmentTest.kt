package com.android.zero.people

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.LoginActivity
import app.utils.AppPreferences
import deeplink.DeepLinkHandler
import org.robolectric.RuntimeEnvironment
import host.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.android.zero.feed.data.models.User
import com.android.zero.onboard.models.SyncContactData
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeopleTabFragmentTest {
    private val backend get() = TestBackend.stub

    @Before
    fun startBackend() {
        TestBackend.stub
    }

    @After
    fun tearDown() = stopKoin()

    private fun runFor(millis: Long) = repeat((millis / 100).toInt()) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun post(path: String, json: String): String {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Someone else signs up with this number. */
    private fun signUp(name: String, phone: String) {
        post("/v1/otp/send", """{"phoneNumber":"$phone","countryCode":"91"}""")
        post("/v1/user/login", """{"phoneNumber":"$phone","otp":"${backend.lastOtp(phone)}","name":"$name"}""")
    }

    private fun signIn(phone: String) {
        AppPreferences.generateGuestId(RuntimeEnvironment.getApplication()) // as the splash does
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.dialerInput.setText(phone)
        login.binding.submitButton.performClick()
        repeat(50) { if (login.findViewById<View>(R.id.lnOTP)!!.visibility != View.VISIBLE) runFor(100) }
        val boxes = with(login.binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }
        backend.lastOtp(phone).forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        login.binding.submitButton.performClick()
        repeat(50) { if (!login.isFinishing) runFor(100) }
        check(login.getSharedPreferences("USER_PREF", 0).getBoolean("PREF_IS_USER_LOGIN", false))
        login.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
    }

    @Test
    fun friendListShowsUsersAndContactsAndATypedNameNarrowsIt() {
        signUp("Meera Iyer", "9811100001")
        post("/v1/link/saveContact", """{"name":"Meera","mobileNumber":"+91 98111 00001","isSaved":true}""")
        post("/v1/link/saveContact", """{"name":"Kiran","mobileNumber":"9000000002","isSaved":true}""")
        signIn("9876512345")
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1500)
        DeepLinkHandler.openUrl("https://app.example/my-friends-on-shuru")
        runFor(2000)
        val people = hub.supportFragmentManager.fragments.filterIsInstance<PeopleTabFragment>().single()
        capture(hub, "people-tab")
        // A friend on the app, a contact to invite (other tests may leave more in the shared stand-in).
        assertTrue(people.items.any { it is User && it.name == "Meera Iyer" })
        assertTrue(people.items.any { it is SyncContactData && it.name == "Kiran" })
        assertEquals(people.items.size, people.binding.friendList.adapter!!.itemCount)
        people.binding.searchInput.setText("kir")
        runFor(500)
        assertEquals(1, people.binding.friendList.adapter!!.itemCount)
        capture(hub, "people-tab-filtered")
        people.binding.friendList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val invite = shadowOf(hub).nextStartedActivity
        assertEquals("https://api.whatsapp.com/send?phone=919000000002&text=" + Uri.encode("Hi Kiran, call me on this app: https://play.google.com/store/apps/details?id=com.example.app"), invite.dataString)
    }

    private fun capture(activity: android.app.Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens-people").mkdirs()
        File("target/screens-people/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
