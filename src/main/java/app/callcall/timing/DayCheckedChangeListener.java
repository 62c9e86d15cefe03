/*
 * Reacts to the custom-days repeat toggle. Checking it shows the day picker row and sets the
 * fragment's repeat choice to CUSTOM; unchecking hides the row. On every change it then checks the
 * day boxes that match the day names already stored in the view model's repeat object, so an
 * earlier custom selection shows when the picker appears. It only ever checks boxes and never
 * unchecks one, so boxes the user has ticked stay ticked.
 */
package app.callcall.timing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.utils.ViewUtilsKt;

import com.android.zero.R;
import com.android.zero.callcall.enum_.Days;
import com.android.zero.callcall.enum_.RepeatDays;

import java.util.ArrayList;

public final class DayCheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * The sheet's root view, searched for the selectedDays row on each change.
     */
    public final View rootView;
    public final LinkDetailFragment fragment;
    public final CheckBox mondayBox;
    public final CheckBox tuesdayBox;
    public final CheckBox wednesdayBox;
    public final CheckBox thursdayBox;
    public final CheckBox fridayBox;
    public final CheckBox saturdayBox;
    public final CheckBox sundayBox;

    public DayCheckedChangeListener(View view,
                                    LinkDetailFragment linkDetailFragment,
                                    CheckBox checkBox,
                                    CheckBox checkBox2,
                                    CheckBox checkBox3,
                                    CheckBox checkBox4,
                                    CheckBox checkBox5,
                                    CheckBox checkBox6,
                                    CheckBox checkBox7) {
        this.rootView = view;
        this.fragment = linkDetailFragment;
        this.mondayBox = checkBox;
        this.tuesdayBox = checkBox2;
        this.wednesdayBox = checkBox3;
        this.thursdayBox = checkBox4;
        this.fridayBox = checkBox5;
        this.saturdayBox = checkBox6;
        this.sundayBox = checkBox7;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Integer num;
        View view = this.rootView;
        LinkDetailFragment linkDetailFragment = this.fragment;
        CheckBox checkBox = this.mondayBox;
        CheckBox checkBox2 = this.tuesdayBox;
        CheckBox checkBox3 = this.wednesdayBox;
        CheckBox checkBox4 = this.thursdayBox;
        CheckBox checkBox5 = this.fridayBox;
        CheckBox checkBox6 = this.saturdayBox;
        CheckBox checkBox7 = this.sundayBox;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.selectedDays);
        if (z) {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "selectedDays");
            ViewUtilsKt.show(linearLayout);
            linkDetailFragment.repeatAvail = RepeatDays.CUSTOM.name();
        } else {
            Intrinsics.checkNotNullExpressionValue(linearLayout, "selectedDays");
            // Unchecking only hides the row. repeatAvail keeps CUSTOM until another repeat option
            // writes its own value.
            ViewUtilsKt.hide(linearLayout);
        }
        // A null day list makes checkNotNull throw, so the repeat object must already hold a list,
        // possibly an empty one, before this listener fires.
        ArrayList<String> days2 = linkDetailFragment.getViewModel().getData().getRepeat().getDays();
        if (days2 == null) {
            num = null;
        } else {
            num = Integer.valueOf(days2.size());
        }
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        // Each stored name must exactly match a Days constant, otherwise Days.valueOf throws
        // IllegalArgumentException. For example, [MON, FRI] checks the first and fifth boxes.
        for (int i2 = 0; i2 < intValue; i2++) {
            String str = days2.get(i2);
            Intrinsics.checkNotNullExpressionValue(str, "days[i]");
            // The boxes map in Monday-to-Sunday order to the constructor's third through ninth
            // arguments.
            switch (Days.valueOf(str)) {
                case MON:
                    checkBox.setChecked(true);
                    break;
                case TUE:
                    checkBox2.setChecked(true);
                    break;
                case WED:
                    checkBox3.setChecked(true);
                    break;
                case THU:
                    checkBox4.setChecked(true);
                    break;
                case FRI:
                    checkBox5.setChecked(true);
                    break;
                case SAT:
                    checkBox6.setChecked(true);
                    break;
                case SUN:
                    checkBox7.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }
}
