package permissions

import android.Manifest

/**
 * Permission sets that app.utils.PermissionUtils requests: storage for media saving, and the
 * microphone plus Bluetooth connect for calls.
 */
object LocationPermissions {
    @JvmField
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmField
    val callPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
}
