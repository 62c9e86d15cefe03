/*
 * Sets the camera screen's timer label to a preformatted time string, and stops video recording
 * once the second count reaches 59. The activity, text and count are fixed at construction, so
 * each new value needs a new task.
 */
package app.ui.timer;

import android.view.View;
import android.widget.TextView;

import com.android.zero.R;
import com.android.zero.media.ShuruCameraActivity;

import java.util.Map;

public final class TimerUpdateTask implements Runnable {
    public final ShuruCameraActivity activity;
    public final String time;
    public final int seconds;

    public TimerUpdateTask(ShuruCameraActivity shuruCameraActivity, String str, int i) {
        this.activity = shuruCameraActivity;
        this.time = str;
        this.seconds = i;
    }

    @Override
    public final void run() {
        ShuruCameraActivity shuruCameraActivity = this.activity;
        String str = this.time;
        int i = this.seconds;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shuruCameraActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$time");

        // Look up the timer view, caching it on first use
        int timer = R.id.timer;
        // The activity's cache maps view ids to views. A found view is cached, but a miss is not,
        // so a later run searches again.
        Map<Integer, View> viewCache = shuruCameraActivity.viewCache;
        View view = viewCache.get(timer);
        if (view == null) {
            view = shuruCameraActivity.findViewById(timer);
            if (view != null) {
                viewCache.put(timer, view);
            } else {
                view = null;
            }
        }
        ((TextView) view).setText(str);
        // 59 is the cutoff: a task with seconds 58 only updates the text, while 59 or more also
        // calls stopVideo, again on every such run.
        if (i >= 59) {
            shuruCameraActivity.getBinding().cameraView.stopVideo();
        }
    }
}
