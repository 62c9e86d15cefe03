/*
 * Closes the dialog whose button was clicked, whichever button it was.
 */
package app.utils;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared, stateless instance serves every dialog, so callers need not allocate a listener
     * per dialog.
     */
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissClickListener instance = new DismissClickListener();
        INSTANCE = instance;
    }
}
