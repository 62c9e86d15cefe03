/*
 * Dialog button listener that leaves the upload status screen by clearing its view model and then
 * triggering the activity's back navigation. Every type value takes this path, because the switch
 * has only a default branch.
 */
package app.media.ui;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public ExitDialogListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            default:
                UploadStatusFragment uploadStatusFragment = (UploadStatusFragment) this.target;
                uploadStatusFragment.getViewModel().reset();
                uploadStatusFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
