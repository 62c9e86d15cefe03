/*
 * Runs when the end-time picker's positive button is pressed. It formats the picked hour and
 * minute as a zero-padded HH:mm string, stores it in the fragment's endTime and in the view model,
 * and shows it in the endTime text view found under the root view.
 */
package app.callcall.timing;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.R;
import com.google.android.material.timepicker.MaterialTimePicker;

import app.utils.StringBuilderFactory;

public final class TimePickerClickListener
        implements View.OnClickListener {
    public final MaterialTimePicker picker;
    public final LinkDetailFragment fragment;
    public final View rootView;

    public TimePickerClickListener(MaterialTimePicker materialTimePicker, LinkDetailFragment linkDetailFragment, View view) {
        this.picker = materialTimePicker;
        this.fragment = linkDetailFragment;
        this.rootView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        MaterialTimePicker materialTimePicker = this.picker;
        LinkDetailFragment linkDetailFragment = this.fragment;
        View view2 = this.rootView;
        int i = LinkDetailFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(materialTimePicker, "$picker");
        Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
        int hour = materialTimePicker.getHour();
        int minute = materialTimePicker.getMinute();
        StringBuilder b = StringBuilderFactory.newBuilder("");
        // Single digits get a leading zero so that each part has two digits: hour 7 and minute 5
        // become "07:05", while 14 and 30 give "14:30".
        if (hour < 10) {
            b.append('0');
        }
        String str2 = b.append(hour).append(':').toString();
        if (minute < 10) {
            str = str2 + "0" + minute;
        } else {
            str = str2 + minute;
        }

        // endTime is written in the same colon-separated shape that the picker launcher splits, so
        // the next opening of the picker starts at this time.
        linkDetailFragment.endTime = str;
        linkDetailFragment.getViewModel().setETime(str);
        ((TextView) view2.findViewById(R.id.endTime)).setText("End Time:   " + str);
    }
}
