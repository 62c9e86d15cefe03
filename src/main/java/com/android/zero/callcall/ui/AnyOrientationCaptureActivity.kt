/*
 * Subclasses the barcode library's capture screen without changing its behaviour, because the
 * onCreate override only forwards to the superclass.
 */
package com.android.zero.callcall.ui

import android.os.Bundle
import android.os.PersistableBundle
import com.journeyapps.barcodescanner.CaptureActivity

class AnyOrientationCaptureActivity : CaptureActivity() {
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
