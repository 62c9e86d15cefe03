/*
 * Handles the confirm click of the bottom sheet where repeat and time availability are chosen. It
 * copies the fragment's pending repeatAvail and timingAvail strings into the view model's repeat
 * and availability objects. When the repeat type is CUSTOM, it gathers the seven day checkboxes
 * into a list of day names; if none is checked, it shows a toast and leaves the sheet open.
 * Otherwise it dismisses the sheet, and it makes no update call to the view model of its own.
 */
package app.callcall.timing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;
import app.utils.CommonUtilsKt;

import com.android.zero.callcall.enum_.Days;
import com.android.zero.callcall.enum_.RepeatDays;
import com.android.zero.callcall.models.Availability;
import com.android.zero.callcall.models.Repeat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class CustomDaysDialogClickListener
        implements View.OnClickListener {
    public final LinkDetailFragment fragment;
    /**
     * The seven boxes must arrive in Monday-to-Sunday order: a box's position, not its label,
     * decides which day name it adds.
     */
    public final CheckBox mondayBox;
    public final CheckBox tuesdayBox;
    public final CheckBox wednesdayBox;
    public final CheckBox thursdayBox;
    public final CheckBox fridayBox;
    public final CheckBox saturdayBox;
    public final CheckBox sundayBox;
    public final BottomSheetDialog dialog;

    public CustomDaysDialogClickListener(LinkDetailFragment linkDetailFragment,
                                         CheckBox checkBox,
                                         CheckBox checkBox2,
                                         CheckBox checkBox3,
                                         CheckBox checkBox4,
                                         CheckBox checkBox5,
                                         CheckBox checkBox6,
                                         CheckBox checkBox7,
                                         BottomSheetDialog bottomSheetDialog) {
        this.fragment = linkDetailFragment;
        this.mondayBox = checkBox;
        this.tuesdayBox = checkBox2;
        this.wednesdayBox = checkBox3;
        this.thursdayBox = checkBox4;
        this.fridayBox = checkBox5;
        this.saturdayBox = checkBox6;
        this.sundayBox = checkBox7;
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
        BottomSheetDialog bottomSheetDialog = this.dialog;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        Repeat repeat = linkDetailFragment.getViewModel().getData().getRepeat();
        String repeatAvail = linkDetailFragment.repeatAvail;
        // repeatAvail and timingAvail behave as late-initialised properties. Reading one before an
        // option listener has set it throws, so null is never passed on.
        if (repeatAvail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repeatAvail");
            throw null;
        }
        repeat.setType(repeatAvail);
        Availability availability = linkDetailFragment.getViewModel().getData().getAvailability();
        String timingAvail = linkDetailFragment.timingAvail;
        if (timingAvail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timingAvail");
            throw null;
        }
        availability.setType(timingAvail);
        // Both types are written before the day check, so they are already changed in the model
        // even when the click then stops over an empty day selection.
        String str = linkDetailFragment.repeatAvail;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repeatAvail");
            throw null;
        } else if (Intrinsics.areEqual(str, RepeatDays.CUSTOM.name())) {
            boolean z = false;
            // Days are added in fixed Monday-to-Sunday order, so Wednesday and Saturday checked
            // gives [WED, SAT]; z records whether any box was checked at all.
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
            // With no day checked, the method returns early without touching the stored days or
            // dismissing the sheet, so the user can correct the choice. A detached fragment has no
            // context, so no toast is shown.
            if (!z) {
                Context context2 = linkDetailFragment.getContext();
                if (context2 != null) {
                    CommonUtilsKt.showShortToast(context2, "Please select at least a day");
                    return;
                }
                return;
            }
            // The previous day list is cleared in place and then replaced by the newly built list;
            // a null list is simply replaced.
            ArrayList<String> days = linkDetailFragment.getViewModel().getData().getRepeat().getDays();
            if (days != null) {
                days.clear();
            }
            linkDetailFragment.getViewModel().getData().getRepeat().setDays(arrayList);
        }
        // Reached for any non-CUSTOM repeat type, or for CUSTOM with at least one day. When the
        // type is not CUSTOM, the stored day list is left untouched.
        bottomSheetDialog.dismiss();
    }
}
