/*
 * Handles the save button of the timing bottom sheet. It copies the fragment's pending timingAvail
 * and repeatAvail strings into the view model's availability and repeat objects, and rebuilds the
 * custom day list from seven checkboxes when the repeat type is CUSTOM. It then shows a progress
 * bar, asks the view model to send the timing update, and observes timingUpdated with a
 * ProfileUpdateObserver that holds the sheet. An empty custom selection shows a toast and stops
 * before any update is sent.
 */
package app.callcall.timing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import app.utils.CommonUtilsKt;
import app.utils.ViewUtilsKt;

import com.android.zero.R;
import com.android.zero.callcall.enum_.Days;
import com.android.zero.callcall.enum_.RepeatDays;
import com.android.zero.callcall.models.Availability;
import com.android.zero.callcall.models.Repeat;
import com.android.zero.callcall.ui.ProfileUpdateObserver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class SaveTimingsClickListener
        implements View.OnClickListener {
    public final LinkDetailFragment fragment;
    /**
     * The Monday-to-Sunday order of these boxes decides which day name each one adds.
     */
    public final CheckBox mondayBox;
    public final CheckBox tuesdayBox;
    public final CheckBox wednesdayBox;
    public final CheckBox thursdayBox;
    public final CheckBox fridayBox;
    public final CheckBox saturdayBox;
    public final CheckBox sundayBox;
    /**
     * Root of the sheet, used to find its progress bar.
     */
    public final View rootView;
    public final BottomSheetDialog dialog;

    public SaveTimingsClickListener(LinkDetailFragment linkDetailFragment,
                                    CheckBox checkBox,
                                    CheckBox checkBox2,
                                    CheckBox checkBox3,
                                    CheckBox checkBox4,
                                    CheckBox checkBox5,
                                    CheckBox checkBox6,
                                    CheckBox checkBox7,
                                    View view,
                                    BottomSheetDialog bottomSheetDialog) {
        this.fragment = linkDetailFragment;
        this.mondayBox = checkBox;
        this.tuesdayBox = checkBox2;
        this.wednesdayBox = checkBox3;
        this.thursdayBox = checkBox4;
        this.fridayBox = checkBox5;
        this.saturdayBox = checkBox6;
        this.sundayBox = checkBox7;
        this.rootView = view;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinkDetailFragment linkDetailFragment = this.fragment;
        CheckBox checkBox = this.mondayBox;
        CheckBox checkBox2 = this.tuesdayBox;
        CheckBox checkBox3 = this.wednesdayBox;
        CheckBox checkBox4 = this.thursdayBox;
        CheckBox checkBox5 = this.fridayBox;
        CheckBox checkBox6 = this.saturdayBox;
        CheckBox checkBox7 = this.sundayBox;
        View view2 = this.rootView;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        Availability availability = linkDetailFragment.getViewModel().getData().getAvailability();
        String timingAvail = linkDetailFragment.timingAvail;
        // timingAvail and repeatAvail act as late-initialised properties, so a save before an
        // option listener has set them throws rather than sending null.
        if (timingAvail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timingAvail");
            throw null;
        }
        availability.setType(timingAvail);
        Repeat repeat = linkDetailFragment.getViewModel().getData().getRepeat();
        String repeatAvail = linkDetailFragment.repeatAvail;
        if (repeatAvail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repeatAvail");
            throw null;
        }
        repeat.setType(repeatAvail);
        // Both types are already in the model when the custom-day check runs, so a save that stops
        // there still leaves them changed in the model.
        String str = linkDetailFragment.repeatAvail;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repeatAvail");
            throw null;
        } else if (Intrinsics.areEqual(str, RepeatDays.CUSTOM.name())) {
            boolean z = false;
            // Names are collected in weekday order, so Monday and Friday checked gives [MON, FRI];
            // z turns true once any box is checked.
            ArrayList<String> arrayList = new ArrayList<>();
            if (checkBox.isChecked()) {
                arrayList.add(Days.MON.name());
                z = true;
            }
            if (checkBox2.isChecked()) {
                arrayList.add(Days.TUE.name());
                z = true;
            }
            if (checkBox3.isChecked()) {
                arrayList.add(Days.WED.name());
                z = true;
            }
            if (checkBox4.isChecked()) {
                arrayList.add(Days.THU.name());
                z = true;
            }
            if (checkBox5.isChecked()) {
                arrayList.add(Days.FRI.name());
                z = true;
            }
            if (checkBox6.isChecked()) {
                arrayList.add(Days.SAT.name());
                z = true;
            }
            if (checkBox7.isChecked()) {
                arrayList.add(Days.SUN.name());
                z = true;
            }
            // An empty custom selection returns before the progress bar, the update call and the
            // event, which keeps the sheet open. A detached fragment gets no toast.
            if (!z) {
                Context context = linkDetailFragment.getContext();
                if (context != null) {
                    CommonUtilsKt.showShortToast(context, "Please select at least a day");
                    return;
                }
                return;
            }
            // The old list is cleared in place and then replaced by the newly built one.
            ArrayList<String> days = linkDetailFragment.getViewModel().getData().getRepeat().getDays();
            if (days != null) {
                days.clear();
            }
            linkDetailFragment.getViewModel().getData().getRepeat().setDays(arrayList);
        }
        // Non-CUSTOM types skip the day handling and keep whatever day list the model already
        // holds.
        ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.timeAvailabilityPB);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewUtilsKt.show(progressBar);
        // The progress bar is shown before the update request and is not hidden in this method.
        linkDetailFragment.getViewModel().updateTiming();
        // A new observer is registered on each click that gets this far. It is tied to the
        // fragment's view lifecycle, so LiveData removes it when that view is destroyed; repeated
        // clicks add further observers to the same LiveData.
        linkDetailFragment.getViewModel().getTimingUpdated().observe(linkDetailFragment.getViewLifecycleOwner(), new ProfileUpdateObserver(bottomSheetDialog, 1));
        // Logged with an empty parameter map as soon as the update is requested, not after it
        // succeeds.
        linkDetailFragment.getEventTracker().logEvent("timings_configured", new java.util.HashMap<>());
    }
}
