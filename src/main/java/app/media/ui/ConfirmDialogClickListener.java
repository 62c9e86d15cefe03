package app.media.ui;

import android.content.DialogInterface;

import com.android.zero.creation.ui.PostFragmentV2;

/**
 * Confirm-button listener; type 0 discards a post, other types resume the pending action.
 * Left out: hiding the progress view, which the post screen's layout does not have (README).
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public ConfirmDialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            default:
                PostFragmentV2 postFragmentV2 = (PostFragmentV2) this.target;
                // Marked as posting before clearing the view model and leaving the screen.
                postFragmentV2.setPosting(true);
                dialogInterface.dismiss();
                postFragmentV2.getViewModel().reset();
                postFragmentV2.requireActivity().onBackPressed();
                return;
        }
    }
}
