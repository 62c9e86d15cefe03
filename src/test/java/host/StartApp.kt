/*
 * One counter numbers every capture. start() passes it to signIn and useHub, which return the last
 * number they used, so the PNG files sort in the order the screens appeared. Following stops when
 * no activity was started or 24 screens were taken, and the whole walk runs twice. Unlike runFor,
 * run sleeps the full 100 ms of real time per looper step.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.BackendStub
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.LoginActivity
import onboarding.OnboardingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command's host (README): starts the backend stand-in on loopback, points the app's
 * placeholder hosts at it, launches the launcher activity as a device would, runs the main looper,
 * follows each activity that is started and writes a PNG of each screen to target/screens/. On the
 * sign-in screen it signs in with the OTP the stand-in issued; in the hub it walks through onboarding,
 * then opens each tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = TestBackend.stub
        seedBackend()
        val app = RuntimeEnvironment.getApplication()
        var screen = 0
        // Launched twice, as a user taps the icon again: the second splash shows the served config.
        repeat(2) {
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (intent != null && screen < 24) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                run(4000)
                capture(activity, "${++screen}-${type.simpleName}")
                if (activity is LoginActivity) screen = signIn(activity, backend, screen)
                if (activity is CallCallActivity) screen = useHub(activity, screen)
                // Takes the next started intent off Robolectric's queue; null ends this launch.
                intent = shadowOf(app).nextStartedActivity
            }
        }
        backend.stop()
    }

    /** Types a number, then the OTP the backend sent, as the user would. */
    private fun signIn(login: LoginActivity, backend: BackendStub, screen: Int): Int {
        // This number has the account seedBackend made with a link, a contact and a call, so the
        // hub shows that data.
        login.binding.dialerInput.setText("9876543210")
        login.binding.submitButton.performClick()
        run(1500)
        capture(login, "${screen + 1}-LoginActivity-otp")
        val boxes = with(login.binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }
        // The backend issued the six-digit OTP on the first click; digit i goes into box i.
        backend.lastOtp("9876543210").forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        login.binding.submitButton.performClick()
        run(1500)
        return screen + 1
    }

    /**
     * Walks through onboarding (once, a screen for each further page), then opens each tab of the
     * hub and scrolls Recents to its end.
     */
    private fun useHub(hub: CallCallActivity, screen: Int): Int {
        var shot = screen
        // When onboarding is attached, only its pages are walked and this call returns without
        // opening the tabs.
        val onboarding = hub.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().firstOrNull()
        if (onboarding != null) {
            // Makes six clicks on tvTab and captures each under the page number it leads to; a
            // click that finishes the hub ends the walk early.
            for (page in 2..7) {
                if (hub.isFinishing) break
                onboarding.binding.tvTab.performClick()
                run(500)
                if (!hub.isFinishing) capture(hub, "${++shot}-CallCallActivity-onboarding-$page")
            }
            return shot
        }
        for (tab in listOf(R.id.contacts, R.id.myLinks, R.id.recents)) {
            hub.binding.bottomNav.selectedItemId = tab
            run(2000)
            // getResourceEntryName turns the item id into its name, so the files end in contacts,
            // myLinks and recents.
            capture(hub, "${++shot}-CallCallActivity-${hub.resources.getResourceEntryName(tab)}")
        }
        // Recents is the tab selected last. list() returns the first RecyclerView met depth-first,
        // checking a parent before its children, and !! throws when there is none.
        val recents = list(hub.window.decorView)!!
        recents.scrollToPosition(recents.adapter!!.itemCount - 1)
        run(2000)
        capture(hub, "${++shot}-CallCallActivity-recents-end")
        return shot
    }

    private fun list(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /** Lets [millis] of app time pass in step with the wall clock (the splash times itself by it). */
    private fun run(millis: Long) {
        // run(4000) is 40 steps and about 4 s of real time; a remainder under 100 ms is dropped.
        repeat((millis / 100).toInt()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun capture(activity: Activity, name: String) {
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps the size valid before the first layout, since createBitmap throws
        // for a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
