/*
 * Starts a new comment on a horizontal media post. It builds an AddCommentArgument from the post's
 * id, its author data and any attached audio, and passes it to the widget's FeedListener. It
 * matches the non-zero action of CommentVoteClickListener except for the final flag, which is true
 * here.
 */
package app.feed.widget;

import android.view.View;

import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.data.models.MediaPostData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.AddCommentArgument;
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig;

import feed.listener.FeedListener;

public final class MediaPostPostClickListener implements View.OnClickListener {
    public final HorMediaPostWidgetViewConfig $widgetConfig;
    public final MediaPostData $this_run;
    public final HorMediaPostWidgetView this$0;

    public MediaPostPostClickListener(HorMediaPostWidgetViewConfig horMediaPostWidgetViewConfig, MediaPostData mediaPostData, HorMediaPostWidgetView horMediaPostWidgetView) {
        this.$widgetConfig = horMediaPostWidgetViewConfig;
        this.$this_run = mediaPostData;
        this.this$0 = horMediaPostWidgetView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HorMediaPostWidgetViewConfig horMediaPostWidgetViewConfig = this.$widgetConfig;
        MediaPostData mediaPostData = this.$this_run;
        HorMediaPostWidgetView horMediaPostWidgetView = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horMediaPostWidgetViewConfig, "$widgetConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPostData, "$this_run");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horMediaPostWidgetView, "this$0");
        // A null post id becomes the text "null" through String.valueOf.
        String valueOf = String.valueOf(horMediaPostWidgetViewConfig.getMediaPostWidgetDataConfig().getId());
        User userData = mediaPostData.getUserData();
        // The post must have user data; otherwise the click ends in NullPointerException before
        // anything is sent.
        kotlin.jvm.internal.Intrinsics.checkNotNull(userData);
        MediaItem audioItem = mediaPostData.getAudioItem();
        String audioPath = audioItem != null ? audioItem.getAudioPath() : null;
        MediaItem audioItem2 = mediaPostData.getAudioItem();
        // Audio path and duration are both null when there is no audio item. The parent id and the
        // fourth argument are null here, whereas CommentReplyClickListener fills in the parent.
        AddCommentArgument addCommentArgument = new AddCommentArgument(false, valueOf, null, null, userData, audioPath, audioItem2 != null ? audioItem2.getDuration() : null, true);
        FeedListener feedListener = horMediaPostWidgetView.getListener();
        // With no FeedListener, the argument is dropped without notice.
        if (feedListener != null) {
            feedListener.addComment(addCommentArgument);
        }
    }
}
