/*
 * Dialog button handler that asks the link detail fragment's view model to delete the current link
 * and then closes the dialog.
 */
package app.callcall.timing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteLinkClickListener
        implements DialogInterface.OnClickListener {
    public final LinkDetailFragment fragment;

    public DeleteLinkClickListener(LinkDetailFragment linkDetailFragment) {
        this.fragment = linkDetailFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i2 = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // The view model call comes first, and the dialog is dismissed right after it without
        // reading any result.
        linkDetailFragment.getViewModel().deleteLink();
        dialogInterface.dismiss();
    }
}
