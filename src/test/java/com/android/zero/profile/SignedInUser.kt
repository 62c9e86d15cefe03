package com.android.zero.profile

import android.os.Looper
import app.utils.AppPreferences
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.data.models.User
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import data.json.JsonMapper
import host.TestBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in step with the wall clock, so the app's network calls come back. */
fun runFor(millis: Long) = repeat((millis / 100).toInt()) {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Runs the main looper until [done] holds, for at most [millis]. */
fun runUntil(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) runFor(100)
}

/** Sends a request to the backend stand-in as the given user (or nobody) and returns its JSON. */
fun backend(method: String, path: String, json: String? = null, token: String? = null): JsonObject {
    val connection = java.net.URL(TestBackend.stub.url() + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = method
    token?.let { connection.setRequestProperty("token", it) }
    if (json != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
    }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return JsonParser.parseString(stream.reader().readText()).asJsonObject
}

/** A user signed in with the OTP the stand-in sent, and the session kept as the sign-in screen keeps it. */
fun signIn(phone: String, name: String): Pair<User, String> {
    backend("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
    val login = backend("POST", "/v1/user/login", """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}","name":"$name"}""")
    val user = JsonMapper.fromJson(login["user_data"].toString(), User::class.java)!!
    val context = RuntimeEnvironment.getApplication()
    AppPreferences.generateGuestId(context) // as the splash does
    AppPreferences.saveToken(context, login["token"].asString)
    AppPreferences.saveUser(context, user)
    context.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
    return user to login["token"].asString
}

/** Taps the item at [position] of the popup menu on screen (an AppCompat PopupMenu's list). */
fun choosePopupItem(position: Int) {
    fun android.view.View.list(): android.widget.ListView? = this as? android.widget.ListView
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.list()!!
    list.performItemClick(null, position, list.adapter.getItemId(position))
}

/** The hub, started as the launcher's next screen, for deep links to open from. */
fun startHub(): CallCallActivity = Robolectric.buildActivity(CallCallActivity::class.java).setup().get().also { runFor(500) }
