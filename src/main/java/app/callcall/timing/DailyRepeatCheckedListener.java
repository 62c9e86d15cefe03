/*
 * Marks the repeat choice as DAILY on the link detail fragment when its button becomes checked. It
 * stores the RepeatDays constant's name in repeatAvail, which the save step copies into the model.
 */
package app.callcall.timing;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.callcall.enum_.RepeatDays;

public final class DailyRepeatCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public final LinkDetailFragment fragment;

    public DailyRepeatCheckedListener(LinkDetailFragment linkDetailFragment) {
        this.fragment = linkDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // Unchecking is ignored, because the newly checked sibling option sets repeatAvail itself.
        if (z) {
            linkDetailFragment.repeatAvail = RepeatDays.DAILY.name();
        }
    }
}
