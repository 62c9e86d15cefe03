package com.android.zero.live.beforelive.presentation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.feed.widget.CreatePostCardView
import app.utils.AppPreferences
import com.android.shuru.live.beforelive.data.MeetingTypes
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.util.ShuruHostLive
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.data.models.CreatePostTriggerConfig
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.CreatePostViewConfig
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import data.json.JsonMapper
import com.android.zero.web.WebActivity
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import host.TestBackend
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** A request to the backend stand-in, as another device or the test makes it; the reply's JSON. */
internal fun backend(method: String, path: String, json: String? = null, token: String? = null): JsonObject {
    val c = URL(TestBackend.stub.url() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("token", it) }
    if (json != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
    }
    return c.inputStream.use { JsonParser.parseString(String(it.readBytes())).asJsonObject }
}

/** Signs [phone] in at the stand-in (OTP sent and typed back); its token and user. */
internal fun signUp(phone: String, name: String): Pair<String, JsonObject> {
    backend("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
    val login = backend("POST", "/v1/user/login", """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}","name":"$name"}""")
    return login["token"].asString to login["user_data"].asJsonObject
}

/** Signs [phone] in on this device, as the sign-in screen leaves it: token and user saved. */
internal fun signIn(phone: String, name: String): String {
    val app = RuntimeEnvironment.getApplication()
    val (token, user) = signUp(phone, name)
    AppPreferences.generateGuestId(app) // as the splash does
    AppPreferences.saveToken(app, token)
    AppPreferences.saveUser(app, JsonMapper.fromJson(user.toString(), User::class.java))
    app.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
    return user["user_id"].asString
}

internal fun runFor(millis: Long) = repeat((millis / 100).toInt()) {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Runs the main looper without moving its clock until [done] (network replies arrive meanwhile). */
internal fun waitUntil(done: () -> Boolean) {
    repeat(200) { if (done()) return; Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
    throw AssertionError("timed out")
}

internal fun Activity.capture(name: String) {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoLiveActivityTest {
    @Before
    fun startBackend() {
        TestBackend.stub
    }

    @After
    fun tearDown() {
        LiveCallHelper.nativeEnabled = false
        StartLiveIntent.resetValues()
        stopKoin()
    }

    @Test
    fun goLiveFromTheCreatePostCardStartsALiveRoomWithTheTypedTitle() {
        val uid = signIn("9811100001", "Asha")
        LiveCallHelper.nativeEnabled = true // remote config native_enabled, as the server would set it
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1000)
        val card = CreatePostCardView(hub).apply { updateView(CreatePostViewConfig(CreatePostTriggerConfig("c1", "create_post_cat", null, null))) }
        card.findViewById<View>(R.id.goLive)!!.performClick()
        val toGoLive = shadowOf(hub).nextStartedActivity
        assertEquals(GoLiveActivity::class.java.name, toGoLive.component?.className)

        val goLive = Robolectric.buildActivity(GoLiveActivity::class.java, toGoLive).setup().get()
        goLive.binding.editText.setText("Evening chai")
        goLive.capture("go_live")
        goLive.binding.button.performClick()
        waitUntil { goLive.isFinishing }
        assertEquals(InLiveActivity::class.java.name, shadowOf(goLive).nextStartedActivity.component?.className)
        val room = backend("GET", "/v1/meeting/getRoomDetails/" + StartLiveIntent.roomId)
        assertEquals(listOf("Evening chai", "live", uid, room["roomTPId"].asString), listOf(room["title"].asString, room["type"].asString, room["hostId"].asString, StartLiveIntent.msRoomId))
        assertEquals(MeetingTypes.Companion.LIVE, StartLiveIntent.meetingTypes)
        assertEquals(ShuruHostLive, StartLiveIntent.rolesTypes)
    }

    @Test
    fun withTheNativeFlagOffGoLiveAndLiveLinksStayOnTheWeb() {
        signIn("9811100005", "Kabir")
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1000)
        DeepLinkHandler.openUrl("https://www.app.example/golive")
        assertTrue(shadowOf(hub).nextStartedActivity.dataString!!.startsWith("https://www.app.example/golive?token="))
        DeepLinkHandler.openUrl("https://app.example/live/U1")
        assertEquals(WebActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
    }
}
