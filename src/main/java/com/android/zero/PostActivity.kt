/*
 * Shows the add-comment bottom sheet as the whole screen and keeps the screen awake while the
 * screen is visible. On pause, media playback stops. On stop, the screen lock is released.
 * Location settings results go to LocationSettingsHelper before the default handling.
 */
package com.android.zero

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import app.base.BaseActivity
import app.media.ui.AddCommentFragment
import location.LocationSettingsHelper
import player.MediaPlayerManager
import v4.AppContextHolder

class PostActivity() : BaseActivity() {

    /**
     * The system calls this overload only for activities that persist across reboots, so all setup
     * lives in the one-argument onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LocationSettingsHelper.handleActivityResult(requestCode,resultCode,data,null,eventTracker)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        val s = AddCommentFragment()
        val b = Bundle()
        // The fragment gets a null ARGS entry and no replyTo target.
        b.putParcelable("AddCommentFragment.ARGS",null)
        s.arguments = b
        s.replyTo = null
        // Not cancelable, so back presses and taps outside do not dismiss the sheet.
        s.isCancelable = false
        s.show(supportFragmentManager,"bottomSheetFragment")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        MediaPlayerManager.getInstance(AppContextHolder.context).pause()
    }

    override fun onStop() {
        super.onStop()
        releaseScreenLock()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onResume() {
        super.onResume()
        // Paired with releaseScreenLock in onStop.
        keepScreenOn()
    }
}
