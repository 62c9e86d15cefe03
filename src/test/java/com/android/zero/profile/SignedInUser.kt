/*
 * Shared helpers for the profile tests. They sign in directly through the backend and store the
 * session in preferences, wait on the looper for a condition, tap a popup menu item, and start the
 * hub. signIn has to run before startHub or a deep link so that the hub finds a signed-in user.
 */
package com.android.zero.profile

import app.utils.AppPreferences
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.data.models.User
import data.json.JsonMapper
import host.TestBackend
import host.backendCall
import host.runFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for at most [millis]. */
fun runUntil(millis: Long = 10_000, done: () -> Boolean) {
    // The deadline is measured on the wall clock and each try runs 100 ms of looper. If millis
    // passes while done is still false, the helper returns without failing, and the caller's next
    // assertion reports the problem.
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) runFor(100)
}

/** A user signed in with the OTP the stand-in sent, and the session kept as the sign-in screen keeps it. */
fun signIn(phone: String, name: String): Pair<User, String> {
    backendCall("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
    val login = backendCall("POST", "/v1/user/login", """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}","name":"$name"}""")
    // The login response's user_data is parsed back through JsonMapper into a User, which is the
    // object kept in preferences.
    val user = JsonMapper.fromJson(login["user_data"].toString(), User::class.java)!!
    val context = RuntimeEnvironment.getApplication()
    // The guest id is saved first, then the token and the user.
    AppPreferences.generateGuestId(context) // as the splash does
    AppPreferences.saveToken(context, login["token"].asString)
    AppPreferences.saveUser(context, user)
    // commit() writes synchronously, so the flag is in place before any activity reads it.
    context.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
    return user to login["token"].asString
}

/** Taps the item at [position] of the popup menu on screen (an AppCompat PopupMenu's list). */
fun choosePopupItem(position: Int) {
    fun android.view.View.list(): android.widget.ListView? = this as? android.widget.ListView
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
    // Takes the first ListView, depth first, in the content of the latest popup window, and throws
    // if there is no popup or no list.
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.list()!!
    list.performItemClick(null, position, list.adapter.getItemId(position))
}

/** The hub, started as the launcher's next screen, for deep links to open from. */
fun startHub(): CallCallActivity = Robolectric.buildActivity(CallCallActivity::class.java).setup().get().also { runFor(500) }
