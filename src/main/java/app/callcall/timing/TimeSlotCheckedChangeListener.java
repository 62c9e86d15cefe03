/*
 * Toggles the custom time-slot section. Checking the option shows the slot layout and sets the
 * fragment's timingAvail to CUSTOM; unchecking hides the layout.
 */
package app.callcall.timing;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.utils.ViewUtilsKt;

import com.android.zero.callcall.enum_.TimeAvailability;

public final class TimeSlotCheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Layout that is shown only while the custom option is checked.
     */
    public final ConstraintLayout timeSlot;
    public final LinkDetailFragment fragment;

    public TimeSlotCheckedChangeListener(ConstraintLayout constraintLayout, LinkDetailFragment linkDetailFragment) {
        this.timeSlot = constraintLayout;
        this.fragment = linkDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConstraintLayout constraintLayout = this.timeSlot;
        LinkDetailFragment linkDetailFragment = this.fragment;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        // Unchecking only hides the slot; timingAvail keeps CUSTOM until a sibling option such as
        // ALWAYS writes its own value.
        if (z) {
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "timeSlot");
            ViewUtilsKt.show(constraintLayout);
            linkDetailFragment.timingAvail = TimeAvailability.CUSTOM.name();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "timeSlot");
        ViewUtilsKt.hide(constraintLayout);
    }
}
