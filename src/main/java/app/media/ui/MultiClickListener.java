/*
 * One click listener class serves several unrelated screens. The int passed to the constructor
 * picks the branch and decides how target and argument are cast, so a mismatched pair fails with a
 * ClassCastException at click time. The branches append a picked meeting time, open a widget
 * deeplink, switch call audio to a wired headset or Bluetooth and close the sheet, or report the
 * chosen gallery bucket.
 */
package app.media.ui;

import android.view.View;

import com.android.zero.feed.domain.data.GenericWidgetViewConfig;
import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.live.inlive.presentation.InLiveActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;

import deeplink.DeepLinkHandler;
import app.gallery.BucketViewHolder;
import gallery.listener.MediaSelectionListener;
import app.feed.widget.GenericWidgetView;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MaterialTimePicker materialTimePicker = (MaterialTimePicker) this.target;
                CreateMeetingFragment scheduleFragment = (CreateMeetingFragment) this.argument;
                int hour = materialTimePicker.getHour();
                int minute = materialTimePicker.getMinute();
                // Hours 12 to 23 are PM. Traced cases: hour 0 prints as 12 AM, hour 12 as 12 PM,
                // hour 13 as 1 PM, and minute 5 is padded to 05.
                String str = hour >= 12 ? "PM" : "AM";
                // Append the picked time in 12-hour form
                scheduleFragment.getBinding().dateTimeText.append(" " + (hour > 12 ? hour - 12 : hour == 0 ? 12 : hour) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + str);
                return;
            case 1:
                GenericWidgetView genericWidgetView = (GenericWidgetView) this.target;
                GenericWidgetViewConfig genericWidgetViewConfig = (GenericWidgetViewConfig) this.argument;
                // The deeplink opens only when the widget has a listener set, yet that listener is
                // never called here.
                if (genericWidgetView.getListener() != null) {
                    String deeplink = genericWidgetViewConfig.getGenericWidgetDataConfig().getDeeplink();
                    DeepLinkHandler.INSTANCE.openUrl(deeplink);
                    return;
                }
                return;
            case 2:
                RingingActivity ringingActivity = (RingingActivity) this.target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.argument;
                // The output is switched before the sheet that offered the choice is dismissed.
                ringingActivity.getInLiveViewModel().switchAudioOutput("WIRED_HEADSET");
                bottomSheetDialog.dismiss();
                return;
            case 3:
                InLiveActivity inLiveActivity = (InLiveActivity) this.target;
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) this.argument;
                inLiveActivity.getInLiveViewModel().switchAudioOutput("BLUETOOTH");
                bottomSheetDialog2.dismiss();
                return;
            default:
                MediaSelectionListener mediaSelectionListener = (MediaSelectionListener) this.target;
                BucketViewHolder bucketViewHolder = (BucketViewHolder) this.argument;
                // The holder's adapter position is read at click time, so it reflects any moves
                // made since binding.
                mediaSelectionListener.onBucketSelected(bucketViewHolder.getAdapterPosition());
                return;
        }
    }
}
