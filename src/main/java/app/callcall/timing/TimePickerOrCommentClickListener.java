/*
 * Handles two unrelated clicks, chosen by action. Action 0 is the confirm listener of the
 * start-time picker opened by DispatchingClickListener2. It turns the picked hour and minute into
 * a zero-padded string, stores it in the fragment's startTime and view model, and shows it in the
 * startTime text view. Any other action asks the comment widget's listener to load earlier
 * comments.
 */
package app.callcall.timing;

import android.view.View;
import android.widget.TextView;

import com.android.zero.R;
import com.android.zero.feed.data.models.CommentNext;
import com.android.zero.feed.domain.data.CommentWidgetViewConfig;
import com.google.android.material.timepicker.MaterialTimePicker;

import app.feed.widget.CommentWidgetView;
import app.databinding.FeedItemBinding;
import app.feed.widget.HideViewAction;
import feed.listener.CommentPresenterBase;

public final class TimePickerOrCommentClickListener implements View.OnClickListener {
    /**
     * 0 selects the time-picker branch, and every other value selects the comment branch.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order is (first, second, third, action), matching the casts in onClick.
     */
    public TimePickerOrCommentClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MaterialTimePicker materialTimePicker = (MaterialTimePicker) this.first;
                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) this.second;
                View view2 = (View) this.third;
                int i = LinkDetailFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(materialTimePicker, "$picker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
                int hour = materialTimePicker.getHour();
                int minute = materialTimePicker.getMinute();
                String str;
                // Zero-padded "HH:mm"
                if (hour > 9) {
                    StringBuilder hourBuilder = new StringBuilder("");
                    hourBuilder.append(hour);
                    hourBuilder.append(':');
                    str = hourBuilder.toString();
                } else {
                    StringBuilder hourBuilder = new StringBuilder("");
                    hourBuilder.append(0);
                    hourBuilder.append(hour);
                    hourBuilder.append(':');
                    str = hourBuilder.toString();
                }
                if (minute > 9) {
                    str = str + minute;
                } else {
                    StringBuilder minuteBuilder = new StringBuilder(str);
                    minuteBuilder.append(0);
                    minuteBuilder.append(minute);
                    str = minuteBuilder.toString();
                }
                // startTime is split on ':' and parsed back the next time the picker opens, so it
                // must keep this two-part shape.
                linkDetailFragment.startTime = str;
                linkDetailFragment.getViewModel().setSTime(str);
                ((TextView) view2.findViewById(R.id.startTime)).setText("Start Time:  " + str);
                return;
            default:
                CommentWidgetView commentWidgetView = (CommentWidgetView) this.first;
                CommentNext commentNext = (CommentNext) this.second;
                FeedItemBinding feedItemBinding = (FeedItemBinding) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedItemBinding, "$this_apply");
                // Without a listener the click does nothing.
                CommentPresenterBase commentPresenterBase = commentWidgetView.getListener();
                if (commentPresenterBase != null) {
                    CommentWidgetViewConfig commentWidgetViewConfig = commentWidgetView.getConfig();
                    // The parent comment id and commentNext's URL are each passed as null when
                    // their source is null, so commentNext is the only captured object allowed to
                    // be null. HideViewAction wraps the feed item binding.
                    commentPresenterBase.loadPreviousComments(commentWidgetViewConfig != null ? commentWidgetViewConfig.getParentCommentId() : null, commentNext != null ? commentNext.getUrl() : null, new HideViewAction(feedItemBinding));
                    return;
                }
                return;
        }
    }
}
