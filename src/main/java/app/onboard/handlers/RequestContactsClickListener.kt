/*
 * Asks for READ_CONTACTS under the fragment's permissionRequestCode, so the answer reaches its
 * onRequestPermissionsResult. The request is made only while the fragment is added, and the dialog
 * is dismissed either way.
 */
package app.onboard.handlers

import android.Manifest
import android.content.DialogInterface

class RequestContactsClickListener(private val fragment: SyncContactsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (fragment.isAdded) fragment.requestPermissions(
            arrayOf(Manifest.permission.READ_CONTACTS),
            fragment.permissionRequestCode
        )
        dialog?.dismiss()
    }
}
