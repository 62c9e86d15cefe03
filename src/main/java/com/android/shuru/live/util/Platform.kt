/*
 * Reads the Android SDK level at construction, giving for example "Android 33".
 */
package com.android.shuru.live.util

import android.os.Build

class Platform {
    val platform : String = "Android ${Build.VERSION.SDK_INT}"
}
