/*
 * Checks that picking a language on ChangeLocaleActivity saves its code in the PERSIST_PREF
 * preferences, and that the hub started next shows its strings in that language. This class does
 * not extend StandInTest, so it starts the test backend itself in @Before. In @After it puts back
 * the default Locale captured when the instance was created and stops Koin, so the next test can
 * start it again.
 */
package app.onboard.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.profile.ChangeLocaleActivity
import com.android.zero.profile.signIn
import deeplink.DeepLinkHandler
import host.TestBackend
import host.runFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageSelectionFragmentTest {
    /**
     * Captured when the test instance is created, before any screen has run.
     */
    private val locale = Locale.getDefault()

    @Before
    fun startBackend() {
        // Only reading the property is needed here; its value is thrown away.
        TestBackend.stub
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        stopKoin()
    }

    @Test
    fun theChosenLanguageIsSavedAndTheNextScreenShowsIt() {
        signIn("9811100006", "Anil")
        val change = Robolectric.buildActivity(ChangeLocaleActivity::class.java).setup().get()
        val screen = change.supportFragmentManager.fragments.filterIsInstance<LanguageSelectionFragment>().single().requireView()
        val languages = screen.findViewById<RecyclerView>(R.id.language_selection_rv)!!
        // The list must bind before findViewHolderForAdapterPosition can return a holder. A null
        // holder turns into a failure through !!.
        runFor(200)
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // हिन्दी
        screen.findViewById<View>(R.id.confirm_language)!!.performClick()
        assertEquals("hi", change.getSharedPreferences("PERSIST_PREF", 0).getString("SELECTED_LANGUAGE_KEY", null))

        val next = shadowOf(change).nextStartedActivity
        assertEquals(CallCallActivity::class.java.name, next.component?.className)
        val hub = Robolectric.buildActivity(CallCallActivity::class.java, next).setup().get()
        runFor(500)
        // The settings deep link shows the logout label. Finding it in Hindi proves the chosen
        // locale reached the newly started hub.
        DeepLinkHandler.openUrl("https://app.example/settings")
        runFor(500)
        assertEquals("लॉग आउट", hub.findViewById<TextView>(R.id.logout_txt)!!.text.toString())
    }
}
