/*
 * One click listener serves three screens, chosen by classId; the owner and argument are cast to
 * the matching types on each click. Case 0 opens an end-time picker on the link detail fragment,
 * starting from its endTime string and following the device's 12- or 24-hour setting, and attaches
 * a TimePickerClickListener to the picker's positive button. Case 1 switches the ringing screen's
 * audio to AUTOMATIC. Any other id switches the in-call screen's audio to SPEAKER_PHONE. Cases 1
 * and above then close their bottom sheet.
 */
package app.callcall.timing;

import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.live.inlive.presentation.InLiveActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.text.StringsKt;

public final class MultiActionClickListener
        implements View.OnClickListener {
    /**
     * Case 0 expects a fragment and a View, case 1 a ringing activity and a dialog, and any other
     * value an in-call activity and a dialog.
     */
    public final int classId;
    public final Object owner;
    public final Object argument;

    public MultiActionClickListener(Object obj, Object obj2, int i) {
        this.classId = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) this.owner;
                View view2 = (View) this.argument;
                int i = LinkDetailFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
                boolean is24HourFormat = DateFormat.is24HourFormat(linkDetailFragment.requireContext());
                // endTime must be in H:mm form: "18:30" splits into "18" and "30", giving hour 18
                // and minute 30, while a missing colon or a non-numeric part throws. Format 1
                // selects the Material 24-hour clock and 0 the 12-hour clock.
                MaterialTimePicker build = new MaterialTimePicker.Builder().setTimeFormat(is24HourFormat ? 1 : 0).setHour(Integer.parseInt((String) StringsKt.split(linkDetailFragment.endTime, new String[]{":"}, false, 0).get(0))).setMinute(Integer.parseInt((String) StringsKt.split(linkDetailFragment.endTime, new String[]{":"}, false, 0).get(1))).setTitleText("End Time").build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026                 .build()");
                FragmentManager fragmentManager = linkDetailFragment.getFragmentManager();
                // Without a fragment manager the picker is never shown, yet the positive-button
                // listener is still attached to it.
                if (fragmentManager != null) {
                    build.show(fragmentManager, "End Time");
                }
                build.addOnPositiveButtonClickListener(new TimePickerClickListener(build, linkDetailFragment, view2));
                return;
            case 1:
                RingingActivity ringingActivity = (RingingActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.argument;
                Intrinsics.checkNotNullParameter(ringingActivity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                ringingActivity.getInLiveViewModel().switchAudioOutput("AUTOMATIC");
                bottomSheetDialog.dismiss();
                return;
            default:
                InLiveActivity inLiveActivity = (InLiveActivity) this.owner;
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) this.argument;
                Intrinsics.checkNotNullParameter(inLiveActivity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$dialog");
                inLiveActivity.getInLiveViewModel().switchAudioOutput("SPEAKER_PHONE");
                bottomSheetDialog2.dismiss();
                return;
        }
    }
}
