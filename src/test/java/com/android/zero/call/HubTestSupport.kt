/*
 * Gives tests two views of one stub backend: raw HTTP calls made as other users, and a hub
 * activity opened for a user signed in on this device. signUp sends an OTP and then logs in, and
 * the token and user_data it returns feed both the raw calls and open(). After open(), tests find
 * widgets by scrolling the hub's list with row(), which uses shows() to match text and recycler()
 * to reach nested lists. fragmentsOpened() must be called before the tap whose fragments it should
 * catch.
 */
package com.android.zero.call

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.data.models.User
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import data.json.JsonMapper
import host.TestBackend
import host.runFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The backend as other people use it, and the hub opened by a user signed in on this device. */
object Hub {
    /**
     * Parses the reply as a JSON object whatever the status: a status of 400 or more is read from
     * the error stream, so failures come back as data instead of exceptions, while a reply that is
     * not a JSON object throws.
     */
    fun http(method: String, path: String, body: String = "{}", token: String? = null): JsonObject {
        val c = java.net.URL(TestBackend.stub.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("token", it) }
        if (method == "POST") c.doOutput = true
        // Only POST sends a body, so the default body is ignored on GET.
        if (method == "POST") c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()).asJsonObject
    }

    /** Signs up (OTP, then login, from this device or another) and returns {token, user_data}. */
    fun signUp(phone: String, name: String, onThisDevice: Boolean = false): JsonObject {
        http("POST", "/v1/otp/send", """{"phoneNumber":"$phone"}""")
        // With onThisDevice the login carries this device's messaging token, so accounts signed up
        // that way share it; otherwise each phone gets its own made-up device string.
        val device = if (onThisDevice) FirebaseMessaging.getInstance().token.result else "device-$phone"
        return http("POST", "/v1/user/login?type=PHONE",
            """{"phoneNumber":"$phone","otp":"${TestBackend.stub.lastOtp(phone)}","name":"$name","firebaseToken":"$device"}""")
    }

    /** [callerToken] calls through the link [linkId]. */
    fun call(callerToken: String, linkId: String) =
        http("POST", "/v1/meeting/startMeeting?type=call&linkId=$linkId&isVideoCall=false", token = callerToken)

    fun setOnline(token: String, reason: String) = http("POST", "/v1/user/onlineStatus",
        """{"props":[{"fieldName":"online","fieldValue":"true"},{"fieldName":"currentReason","fieldValue":"$reason"}]}""", token)

    /** Stores the signed-in [login] as the app does, then opens the hub past its onboarding. */
    fun open(login: JsonObject): CallCallActivity {
        val app = RuntimeEnvironment.getApplication()
        // The app's HTTP client reads the headers from the Application it was built with; each
        // test has a new Application, so the client is built again.
        for (field in listOf("httpClient", "retrofit")) ApiClient::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // Prefs are written before the activity is built because the hub reads them as it starts;
        // setting the onboarding flag to true skips the onboarding screen.
        AppPreferences.generateGuestId(app)
        AppPreferences.setAuthToken(app, login["token"].asString)
        AppPreferences.saveUser(app, JsonMapper.fromJson(login["user_data"].toString(), User::class.java))
        app.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
        // setup() takes the activity through create, start and resume, and runFor(2000) waits
        // before returning so callers look for rows after the hub's first loads.
        return Robolectric.buildActivity(CallCallActivity::class.java).setup().get().also { runFor(2000) }
    }

    /** The fragments [hub] creates from now on (a call screen may close itself once it has begun). */
    fun fragmentsOpened(hub: CallCallActivity): List<Fragment> = mutableListOf<Fragment>().also { opened ->
        hub.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Fragments are collected on creation, so one that removes itself at once stays in the
            // list; the registration is recursive, so child fragments are caught too.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: Bundle?) {
                opened += f
            }
        }, true)
    }

    /** The hub's list (of the tab shown) with each row laid out. */
    fun list(hub: CallCallActivity): RecyclerView = recycler(hub.findViewById(R.id.homeFragmentContainer)!!)!!

    /** The first row of type [T] in [list] (showing [name], if given), scrolled into view. */
    inline fun <reified T : View> row(list: RecyclerView, name: String? = null): T {
        // Scrolls to each position in turn and then searches every attached row, not just the one
        // at i, so an earlier visible match wins; if no position yields a match, the loop ends in
        // an AssertionError.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            runFor(200)
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<T>()
                .firstOrNull { name == null || shows(it, name) }?.let { return it }
        }
        throw AssertionError("no ${T::class.simpleName} $name in the list")
    }

    /**
     * Matches a TextView's text exactly and case-sensitively, searching a ViewGroup's children
     * depth-first.
     */
    fun shows(view: View, text: String): Boolean = (view as? TextView)?.text?.toString() == text
        || (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { shows(g.getChildAt(it), text) } } == true

    /**
     * Returns v when it is a RecyclerView, otherwise the first one found depth-first; it never
     * looks inside a RecyclerView, so a list nested in a row is reached only by calling this on
     * that row.
     */
    fun recycler(v: View): RecyclerView? = if (v is RecyclerView) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
}
