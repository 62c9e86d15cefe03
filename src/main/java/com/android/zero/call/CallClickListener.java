/*
 * A click listener whose type field picks one of two actions, with target and dialog cast to
 * different classes in each case. Type 0 reads them as an options sheet and one of its rows: it
 * reports the sheet's list and the row's adapter position to a static listener, then closes the
 * sheet. Any other type switches a RingingActivity's audio output to the earpiece and closes its
 * BottomSheetDialog.
 */
package com.android.zero.call;

import android.view.View;

import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CallClickListener implements View.OnClickListener{

    public final int type;



    public final Object target;



    public final Object dialog;



    /**
     * obj1 becomes target and obj2 becomes dialog. Their classes must match the branch chosen by
     * i, or the casts in onClick throw ClassCastException.
     */
    public CallClickListener(Object obj1, Object obj2, int i) {
        this.type = i;
        this.target = obj1;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // As the row's own click: report the row's current position, then close the sheet.
                OptionsBottomSheetDialog sheet = (OptionsBottomSheetDialog) this.target;
                OptionsBottomSheetDialog.listener.onUpdate(sheet.getList(), ((OptionsBottomSheetDialog.ListAdapter.ViewHolder) this.dialog).getAdapterPosition());
                // Dismissal is skipped when the sheet has no dialog. The listener has already been
                // called by then.
                if (sheet.getDialog() != null) sheet.getDialog().dismiss();
                return;
            default:
                RingingActivity this$0 = (RingingActivity) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
                RingingActivity.Launcher launcher = RingingActivity.Launcher;
                // These throw when the captured activity or dialog is null, before the audio route
                // changes.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                this$0.getInLiveViewModel().switchAudioOutput("EARPIECE");
                // The sheet closes only after the audio switch has been requested.
                dialog.dismiss();
                return;
        }
    }

}
