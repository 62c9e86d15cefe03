/*
 * Dialog button listener for the post screen that clears the posting flag and then closes the
 * dialog. Every type value runs this same default branch.
 */
package app.media.ui;

import android.content.DialogInterface;

import com.android.zero.creation.ui.PostFragmentV2;

public final class PostDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public PostDialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            default:
                PostFragmentV2 postFragmentV2 = (PostFragmentV2) this.target;
                postFragmentV2.setPosting(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
