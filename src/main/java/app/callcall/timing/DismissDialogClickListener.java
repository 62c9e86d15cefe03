/*
 * Stateless, shared dialog button handler whose only effect is to close the dialog it was clicked
 * in, so one instance can serve any number of dialogs.
 */
package app.callcall.timing;

import android.content.DialogInterface;

public final class DismissDialogClickListener
        implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = LinkDetailFragment.NO_FLAG;
        dialogInterface.dismiss();
    }
}
