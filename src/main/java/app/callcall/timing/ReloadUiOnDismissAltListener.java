/*
 * Rebuilds the link detail fragment's screen whenever the dialog closes. The fragment's isNewLink
 * flag, read at dismiss time, decides the path: an existing link reruns initUI, while a link still
 * being created gets setupCreateLinkUi.
 */
package app.callcall.timing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadUiOnDismissAltListener
        implements DialogInterface.OnDismissListener {
    public final LinkDetailFragment fragment;

    public ReloadUiOnDismissAltListener(LinkDetailFragment linkDetailFragment) {
        this.fragment = linkDetailFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // Runs on every dismissal, whether it comes from a button, a back press or a tap outside
        // the dialog.
        if (!linkDetailFragment.isNewLink) {
            linkDetailFragment.initUI();
        } else {
            linkDetailFragment.setupCreateLinkUi();
        }
    }
}
