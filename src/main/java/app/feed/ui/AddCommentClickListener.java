/*
 * Opens the comment flow for a post after a one-second tap debounce. Outside the feed view it
 * packs the post id, author and audio details into an AddCommentArgument and hands it to the
 * optional FeedListener. In the feed view it asks the StoryInfoView to show the post feed instead.
 * The LongHolder passed in carries the last handled tap time, so every listener given the same
 * holder shares one debounce window.
 */
package app.feed.ui;

import android.os.SystemClock;
import android.view.View;

import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.data.models.MediaPostData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.AddCommentArgument;
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig;
import com.android.zero.feed.presentation.views.StoryInfoView;

import kotlin.jvm.internal.Intrinsics;
import extensions.BooleanExtensions;
import feed.listener.FeedListener;
import ref.LongHolder;

public final class AddCommentClickListener implements View.OnClickListener {
    /**
     * Written on every handled tap; its lastClickTime is the only state this listener changes.
     */
    public final LongHolder clickTimer;
    public final VerMediaPostWidgetViewConfig widgetConfig;
    public final MediaPostData mediaPostData;
    public final FeedListener callback;
    public final StoryInfoView storyInfoView;

    public AddCommentClickListener(LongHolder timer, VerMediaPostWidgetViewConfig verMediaPostWidgetViewConfig, MediaPostData mediaPostData2, FeedListener feedListener, StoryInfoView storyInfoView2) {
        this.clickTimer = timer;
        this.widgetConfig = verMediaPostWidgetViewConfig;
        this.mediaPostData = mediaPostData2;
        this.callback = feedListener;
        this.storyInfoView = storyInfoView2;
    }

    @Override
    public final void onClick(View v) {
        LongHolder lastClickTime = this.clickTimer;
        VerMediaPostWidgetViewConfig widgetConfig = this.widgetConfig;
        MediaPostData mediaPostData = this.mediaPostData;
        FeedListener feedListener = this.callback;
        StoryInfoView infoView = this.storyInfoView;
        int i = StoryInfoView.lastMissingId;
        Intrinsics.checkNotNullParameter(lastClickTime, "$lastClickTime");
        Intrinsics.checkNotNullParameter(widgetConfig, "$widgetConfig");
        Intrinsics.checkNotNullParameter(mediaPostData, "$this_run");
        Intrinsics.checkNotNullParameter(infoView, "this$0");
        // Taps within one second of the previous handled tap are ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime.lastClickTime >= 1000) {
            // Stored only when a tap passes, so ignored taps do not extend the window: with 5000
            // ms stored, taps at 5600 and 5900 are dropped, and a tap at 6000 is handled and
            // stored.
            lastClickTime.lastClickTime = SystemClock.elapsedRealtime();
            if (!BooleanExtensions.isTrue(widgetConfig.getMediaPostWidgetDataConfig().isFeedView())) {
                String obj = widgetConfig.getMediaPostWidgetDataConfig().getId().toString();
                User userData = mediaPostData.getUserData();
                // The author is required here; a post without user data throws before any argument
                // is built.
                Intrinsics.checkNotNull(userData);
                MediaItem audioItem = mediaPostData.getAudioItem();
                String audioPath = audioItem != null ? audioItem.getAudioPath() : null;
                MediaItem audioItem2 = mediaPostData.getAudioItem();
                Integer duration = audioItem2 != null ? audioItem2.getDuration() : null;
                // Audio path and duration stay null when the post has no audio item.
                AddCommentArgument addCommentArgument = new AddCommentArgument(false, obj, null, null, userData, audioPath, duration, false, 128, null);
                // With no listener, the debounce time is still updated but nothing opens.
                if (feedListener != null) {
                    feedListener.addComment(addCommentArgument);
                }
            } else {
                infoView.showPostFeed(false, true);
            }
        }
    }
}
