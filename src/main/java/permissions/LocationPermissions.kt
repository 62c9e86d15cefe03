/*
 * Permission arrays for storage, calls and location. @JvmField exposes them to Java callers as
 * static fields.
 */
package permissions

import android.Manifest

/**
 * Permission sets that app.utils.PermissionUtils requests: storage for media saving, and the
 * microphone plus Bluetooth connect for calls; PERMISSIONS (fine and coarse location) is what the
 * location screen asks for again (app.media.ui.RetryDialogClickListener).
 */
object LocationPermissions {
    @JvmField
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmField
    val callPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Fine and coarse location are requested together, so the user may grant either precision.
     */
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
