/*
 * Records ONCE as the fragment's repeat choice when the bound button becomes checked. It stores
 * the RepeatDays constant's name in repeatAvail, which the save and confirm listeners copy into
 * the model.
 */
package app.callcall.timing;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.callcall.enum_.RepeatDays;

public final class OnceRepeatCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public final LinkDetailFragment fragment;

    public OnceRepeatCheckedListener(LinkDetailFragment linkDetailFragment) {
        this.fragment = linkDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // Unchecked events do nothing, because the option that becomes checked replaces
        // repeatAvail itself.
        if (z) {
            linkDetailFragment.repeatAvail = RepeatDays.ONCE.name();
        }
    }
}
