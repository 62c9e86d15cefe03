/*
 * Drives the app under Robolectric the way a user and the system would, and plays the other people
 * in a scenario by calling the backend directly through backendCall. runFor is the shared clock:
 * each step sleeps briefly in real time so HTTP and timer threads progress, then advances the main
 * looper. Activities and services built here queue their destroy actions in opened, and
 * closeOpened runs them. A subclass @After that calls closeOpened runs before StandInTest's
 * teardown stops Koin. freshCallState clears call singletons that outlive a test within one
 * process.
 */
package host

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.hms.bridge.HmsEventListener
import app.live.coroutines.LiveCallFragment
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.call.MeetingCallManager
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.live.beforelive.presentation.RingingActivity
import deeplink.DeepLinkHandler
import app.utils.AppPreferences
import callstate.CallStateHolder
import deeplink.LiveCallHelper
import com.android.zero.R
import com.android.zero.onboard.ui.CheckUserLocationActivity
import com.android.zero.onboard.ui.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Timer

/** Runs the main looper for [millis] of clock time while background work (HTTP, timers) goes on. */
fun runFor(millis: Long, realMillisPerStep: Long = 20) = repeat((millis / 100).toInt()) {
    // runFor(1500) takes 15 steps: the looper moves 1.5 s while only about 300 ms of real time
    // pass at 20 ms per step. A remainder under 100 is dropped, so runFor(250) runs two steps and
    // runFor(50) runs none.
    Thread.sleep(realMillisPerStep)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Signs [phone] in on the sign-in screen with the OTP the backend stand-in sent, as the user does. */
fun signIn(phone: String) {
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.generateGuestId(app) // as the splash does first
    // as the user answering the permission prompts would
    shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
        "android.permission.BLUETOOTH_CONNECT", "android.permission.POST_NOTIFICATIONS")
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.binding.dialerInput.setText(phone)
    login.binding.submitButton.performClick()
    // Makes up to 100 checks, each waiting 100 ms of looper time while the OTP section is hidden.
    // Once it shows, the remaining checks return at once; after about 10 s it goes on either way.
    repeat(100) { if (!login.findViewById<View>(R.id.lnOTP)!!.isShown) runFor(100) }
    val boxes = with(login.binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }
    // The backend made the six-digit OTP when the first click sent the number; digit i goes into
    // box i.
    TestBackend.stub.lastOtp(phone).forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    login.binding.submitButton.performClick()
    val prefs = app.getSharedPreferences("USER_PREF", 0)
    // The login flag in USER_PREF marks the end of sign-in; the same 100-step bound applies.
    repeat(100) { if (!prefs.getBoolean("PREF_IS_USER_LOGIN", false)) runFor(100) }
    prefs.edit().putBoolean("onboarding-completed", true).commit()
    // Drains the started-activity queue so a later nextScreen() sees only screens started after
    // sign-in.
    while (shadowOf(app).nextStartedActivity != null) continue
}

/** The device knows it is at [lat], [lng] (location granted) and the location picker, opened once, takes it in. */
fun deviceLocatedAt(lat: Double, lng: Double): CheckUserLocationActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).apply {
        setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = lat; it.longitude = lng; it.time = System.currentTimeMillis()
        })
    }
    return Robolectric.buildActivity(CheckUserLocationActivity::class.java).setup().also { opened += { it.destroy() } }.get()
        .also { runFor(2000) }
}

/** Another person signs up on their own phone and makes a call link: their session and the link. */
fun otherPersonWithLink(phone: String, name: String): Pair<JsonObject, JsonObject> {
    backendCall("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
    val session = backendCall("POST", "/v1/user/login",
        """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}","name":"$name"}""")
    // The link is created as the new account by sending the token its login returned.
    val link = backendCall("POST", "/v1/link/create", """{"tag":"Personal"}""", session["token"].asString)
    return session to link
}

fun backendCall(method: String, path: String, json: String? = null, token: String? = null): JsonObject {
    val c = URL(TestBackend.stub.url() + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    // The backend reads the caller from this header; without a token it sees no caller.
    token?.let { c.setRequestProperty("token", it) }
    if (json != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
    }
    // Statuses of 400 and above are read from the error stream, so refusals come back as parsed
    // JSON rather than as an IOException. The body must be a JSON object: a bare JSON string, such
    // as the referral route answers with, throws from asJsonObject.
    val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
    return JsonParser.parseString(body).asJsonObject
}

/**
 * Signed in as [phone], the user opens the call link of Asha (signed up as [ashaPhone]) in the hub
 * and taps its audio call: the ringing screen that opens, run for two seconds, and Asha's session.
 */
fun callAshaFromHerCallPage(phone: String, ashaPhone: String): Pair<RingingActivity, JsonObject> {
    signIn(phone)
    val (asha, link) = otherPersonWithLink(ashaPhone, "Asha")
    val hub = openHub()
    runFor(500)
    DeepLinkHandler.openUrl(link["linkUrl"].asString)
    runFor(1500)
    // single() fails unless exactly one LiveCallFragment is attached to the hub.
    hub.supportFragmentManager.fragments.filterIsInstance<LiveCallFragment>().single().binding.mediaFrame.performClick()
    // nextScreen's cast is unchecked, so if another activity was started, the ClassCastException
    // surfaces here, where the result is typed RingingActivity.
    val ringing = nextScreen<RingingActivity>()
    runFor(2000)
    return ringing to asha
}

/** What a fresh app process starts with: no call state, no ring or ring timeout left from another test's call. */
fun freshCallState() {
    StartLiveIntent.resetValues()
    CallToUser.resetValue()
    MeetingCallManager.getInstance().stopAudio()
    // Both timers are cancelled and then replaced, because a cancelled java.util.Timer throws on
    // any later schedule call. Timer(true) runs its thread as a daemon.
    CallStateHolder.timer.cancel()
    CallStateHolder.delayTimer.cancel()
    CallStateHolder.timer = Timer(true)
    CallStateHolder.delayTimer = Timer(true)
    CallStateHolder.missedCall.value = false
    LiveCallHelper.nativeEnabled = false // remote config's default
}

/** The signed-in user's call logs, newest first, as the backend stand-in shows them to that user. */
fun myCallLogs(): JsonArray = backendCall("GET", "/v1/meeting/myCallLogs?count=1",
    token = AppPreferences.getAuthToken(RuntimeEnvironment.getApplication()))["data"].asJsonObject["content_list"].asJsonArray

/** The room (RoomDetails) of the call the signed-in user made last, as the backend stand-in holds it. */
fun lastCallRoom(): JsonObject {
    // myCallLogs asks for count=1, so the backend returns only the newest log, followed by the
    // hub's widgets. Index 0 is a log only when the user has at least one.
    val log = myCallLogs()[0]
    // startMeeting stores a call's log under its room id, so the log's sessionId is the room id
    // that getRoomDetails looks up.
    return backendCall("GET", "/v1/meeting/getRoomDetails/" + log.asJsonObject["sessionId"].asString)
}

/** The other person's phone joins the call's room on the video SDK stand-in, with a token from the backend. */
fun otherPhoneJoins(session: JsonObject, roomTPId: String, role: String = "shuru-host-audio-only"): HMSSDK {
    // The session's token header makes that account the user_id in the token's claims, beside the
    // room id and role given.
    val token = backendCall("GET", "/v1/meeting/getAuthToken?roomId=$roomTPId&role=$role", token = session["token"].asString)
    val name = session["user_data"].asJsonObject["name"].asString
    return HMSSDK.Builder(RuntimeEnvironment.getApplication()).build()
        .apply { join(HMSConfig(name, token["token"].asString, """{"name":"$name"}"""), HmsEventListener().getListener()) }
}

/** The device has every sound the app plays; the players made are handed back. */
fun devicePlaysSounds(): List<MediaPlayer> {
    val players = mutableListOf<MediaPlayer>()
    // Every data source reports a 60 000 ms duration with no preparation delay, whatever the app
    // names.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    // The list fills as the app creates players, so read it after the code under test has run.
    ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    return players
}

/**
 * Holds destroy actions for what deviceLocatedAt, nextScreen, openHub and nextService built, in
 * build order; closeOpened runs and then clears them.
 */
private val opened = mutableListOf<() -> Unit>()

/** The activity the app started last, built and run as the system would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> nextScreen(): T {
    // nextStartedActivity takes the intent off Robolectric's queue; with none queued, it is null
    // and the next line throws.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().also { opened += { it.destroy() } }.get()
}

/** The hub, opened as the launcher does for a signed-in user. */
fun openHub(): CallCallActivity =
    Robolectric.buildActivity(CallCallActivity::class.java).setup().also { opened += { it.destroy() } }.get()

/** Destroys the screens and services a test opened, as ending the process would (they observe shared call state). */
fun closeOpened() {
    // runCatching lets the other destroys still run when one throws; clearing the list gives the
    // next test an empty one.
    opened.forEach { runCatching(it) }
    opened.clear()
}

/** The service the app started last, created and started as the system would (and listed as running). */
@Suppress("UNCHECKED_CAST")
fun <T : Service> nextService(): ServiceController<T> {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    val type = Class.forName(intent.component!!.className) as Class<T>
    val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
    // setServices replaces the running list with this one service, so a check for it finds it, and
    // a service listed earlier is dropped.
    shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(intent.component!!.packageName, type.name) }))
    return Robolectric.buildService(type, intent).create().startCommand(0, 1).also { opened += { it.destroy() } }
}

/** [this] view and every view below it. */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())
