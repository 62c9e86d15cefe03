/*
 * Holds the recording state that the camera activity and its timer task share: a progress
 * listener, a Timer and an elapsed-seconds count. It also has a permission check that gates each
 * recording start.
 */
package com.android.zero.media

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import java.util.Timer

import player.ProgressListener

import v4.AppContextHolder

class RecordVideoViewModel : ViewModel() {

    internal var recordListener: ProgressListener? = null
    internal var timer: Timer? = null
    /**
     * The activity resets this to 0 before each timer start, and that timer is scheduled every
     * 1000 ms with an ElapsedTimeTask holding this view model.
     */
    internal var elapsedSeconds = 0

    /**
     * Returns true only when RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are granted. Both permissions
     * are requested when either is not.
     */
    fun checkPermissions(): Boolean {
        // The request is made on AppContextHolder.activityContext cast to Activity, so the cast
        // throws if that context is not an Activity.
        if (ContextCompat.checkSelfPermission(
                AppContextHolder.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                AppContextHolder.context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // 1073 is the request code for the recording permissions
            ActivityCompat.requestPermissions(
                (AppContextHolder.activityContext as Activity),
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1073

            )
            // The grant arrives asynchronously, so a grant given in this dialog is not seen by
            // this call. The caller gets false either way.
            return false
        }
        return true
    }
}
