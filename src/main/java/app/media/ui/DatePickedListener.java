/*
 * Handles confirmation of the meeting screen's date picker. It writes the picked day as
 * day/month/year into the fragment's date-time text, then opens a time picker. That picker's
 * confirm listener (MultiClickListener type 0) appends the time to the same text, so the date has
 * to be written before the time is added.
 */
package app.media.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final CreateMeetingFragment fragment;

    public DatePickedListener(CreateMeetingFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        CreateMeetingFragment scheduleFragment = this.fragment;
        Long l = (Long) obj;
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTime(new Date(l.longValue()));
        // Calendar fields 5, 2 and 1 are day of month, zero-based month and year, so month index 2
        // prints as 3. The UTC calendar matches the picker's UTC-midnight selection, which keeps
        // the day from shifting.
        scheduleFragment.getBinding().dateTimeText.setText(instance.get(5) + "/" + (instance.get(2) + 1) + "/" + instance.get(1));
        // Open the time picker preset to the current time
        Calendar instance2 = Calendar.getInstance();
        int i2 = instance2.get(11);
        int i3 = instance2.get(12);
        // Time format 0 is the 12-hour clock. Fields 11 and 12 above are the hour of day and
        // minute in the device's zone.
        MaterialTimePicker build = new MaterialTimePicker.Builder().setTimeFormat(0).setHour(i2).setMinute(i3).setTitleText("Select Meeting time").build();
        build.show(scheduleFragment.getParentFragmentManager(), "Time");
        build.addOnPositiveButtonClickListener(new MultiClickListener(build, scheduleFragment, 0));
    }
}
