/*
 * Dismisses the dialog it is attached to, whichever button was pressed, and does nothing for a
 * null dialog.
 */
package app.onboard.handlers

import android.content.DialogInterface

class DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
