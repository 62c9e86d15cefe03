/*
 * Refreshes the link detail fragment after the dialog is dismissed. The fragment's isNewLink flag
 * picks the path: initUI for an existing link and setupCreateLinkUi for one being created.
 */
package app.callcall.timing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadUiOnDismissListener
        implements DialogInterface.OnDismissListener {
    public final LinkDetailFragment fragment;

    public ReloadUiOnDismissListener(LinkDetailFragment linkDetailFragment) {
        this.fragment = linkDetailFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // The flag is read at the moment of dismissal, not when the listener is built.
        if (!linkDetailFragment.isNewLink) {
            linkDetailFragment.initUI();
        } else {
            linkDetailFragment.setupCreateLinkUi();
        }
    }
}
