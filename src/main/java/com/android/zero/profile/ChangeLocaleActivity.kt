/*
 * Shows LanguageSelectionFragment inside changeLocaleLayout and passes it a true boolean argument.
 * The screen is kept on from onResume until onStop, and the back key is ignored.
 */
package com.android.zero.profile

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.onboard.language.LanguageSelectionFragment
import com.android.zero.R

class ChangeLocaleActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_locale)

        val fragmentManager = supportFragmentManager
        val resultsOnly = true

        val args = Bundle().apply { putBoolean("asd34mns_1", resultsOnly) }
        val fragment = LanguageSelectionFragment.newInstance(args)

        val layout = findViewById<View>(R.id.changeLocaleLayout)
        // The !! throws NullPointerException if the layout lacks changeLocaleLayout; its id
        // becomes the fragment's container.
        fragmentManager.beginTransaction().add(layout!!.id, fragment).commit()
    }

    override fun onResume() {
        super.onResume()
        keepScreenOn()
    }

    override fun onStop() {
        super.onStop()
        releaseScreenLock()
    }


    /**
     * Leaving out the super call means the back key neither pops fragments nor finishes the
     * activity.
     */
    override fun onBackPressed() {
        //No Action
    }
}
