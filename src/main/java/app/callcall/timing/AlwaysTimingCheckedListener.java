/*
 * Sets the fragment's timingAvail field to the name of TimeAvailability.ALWAYS when the bound
 * button becomes checked. The save and custom-days click listeners later copy that string into the
 * view model's availability object.
 */
package app.callcall.timing;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.callcall.enum_.TimeAvailability;

public final class AlwaysTimingCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public final LinkDetailFragment fragment;

    public AlwaysTimingCheckedListener(LinkDetailFragment linkDetailFragment) {
        this.fragment = linkDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // Unchecking leaves timingAvail as it is; the custom time-slot listener overwrites it when
        // its own button is checked.
        if (z) {
            linkDetailFragment.timingAvail = TimeAvailability.ALWAYS.name();
        }
    }
}
