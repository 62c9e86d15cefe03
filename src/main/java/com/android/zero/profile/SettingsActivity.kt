/*
 * Hosts the settings screens in one container and picks the fragment from the SettingsScreen
 * passed in the "intent_type" extra. It keeps the screen on while resumed and hands activity
 * results to LocationSettingsHelper before normal handling.
 */
package com.android.zero.profile

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.android.zero.R
import app.utils.replaceFragment
import location.LocationSettingsHelper
import app.onboard.language.EditProfileFragment
import app.onboard.language.LanguageSelectionFragment
import app.onboard.language.SettingFragment
import app.onboard.language.SettingsScreen

class SettingsActivity : BaseActivity() {


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LocationSettingsHelper.handleActivityResult(requestCode, resultCode, data, null, eventTracker)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // A missing extra, or one that is not a SettingsScreen, falls to the else branch and shows
        // SettingFragment.
        when (intent?.getSerializableExtra("intent_type") as? SettingsScreen) {
            SettingsScreen.EDIT_PROFILE -> {
                // Only this branch passes true as replaceFragment's third argument; the others
                // pass false.
                supportFragmentManager.replaceFragment(EditProfileFragment(), R.id.base_layout, true)
            }
            SettingsScreen.LANGUAGE -> {
                supportFragmentManager.replaceFragment(LanguageSelectionFragment.newInstance(
                        Bundle().apply {
                            putBoolean("asd34mns_1", false)
                        }),
                        R.id.base_layout, false)
            }
            else -> supportFragmentManager.replaceFragment(SettingFragment(), R.id.base_layout, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with releaseScreenLock in onStop.
        keepScreenOn()
    }

    override fun onStop() {
        super.onStop()
        releaseScreenLock()
    }
}
