/*
 * A shared stateless listener that closes post-screen dialogs on any button press.
 */
package app.media.ui;

import android.content.DialogInterface;

public final class PostDismissListener implements DialogInterface.OnClickListener {
    public static final PostDismissListener INSTANCE = new PostDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
