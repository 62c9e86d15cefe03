/*
 * Checks that SettingsActivity picks its first fragment from the "intent_type" extra. No value and
 * SETTINGS both open SettingFragment, EDIT_PROFILE opens EditProfileFragment, and LANGUAGE opens
 * LanguageSelectionFragment. After one sign-in, each case builds a fresh activity and compares the
 * class of the fragment in base_layout.
 */
package com.android.zero.profile

import android.content.Intent
import app.onboard.language.EditProfileFragment
import app.onboard.language.LanguageSelectionFragment
import app.onboard.language.SettingFragment
import app.onboard.language.SettingsScreen
import com.android.zero.R
import host.StandInTest
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : StandInTest() {
    @Test
    fun eachIntentTypeOpensItsScreen() {
        signIn("9811100007", "Farah")
        for ((type, screen) in listOf(null to SettingFragment::class, SettingsScreen.SETTINGS to SettingFragment::class,
                SettingsScreen.EDIT_PROFILE to EditProfileFragment::class, SettingsScreen.LANGUAGE to LanguageSelectionFragment::class)) {
            // In the null case the extra is still put, with a null value, and that must behave
            // like SETTINGS.
            val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("intent_type", type)
            val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
            runFor(200)
            assertEquals(screen, activity.supportFragmentManager.findFragmentById(R.id.base_layout)!!::class)
        }
    }
}
