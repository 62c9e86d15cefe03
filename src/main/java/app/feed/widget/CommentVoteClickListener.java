/*
 * Packs two unrelated clicks into one class with untyped fields, and actionType chooses between
 * them. Action 0 toggles the current user's upvote on a comment through the widget's presenter.
 * Any other action starts a new comment on a horizontal media post and hands the built
 * AddCommentArgument to that widget's FeedListener.
 */
package app.feed.widget;

import android.view.View;

import com.android.zero.feed.data.models.CommentWidgetDataConfig;
import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.data.models.MediaPostData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.AddCommentArgument;
import com.android.zero.feed.domain.data.CommentWidgetViewConfig;
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig;

import feed.listener.CommentPresenterBase;
import feed.listener.FeedListener;

public final class CommentVoteClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * The three Object fields are cast per action, so the constructor argument order matters.
     * Action 0 expects comment data, comment widget and comment widget config; other actions
     * expect post widget config, post data and post widget. A mismatch throws ClassCastException,
     * but only when the view is clicked.
     */
    public final Object comment;
    public final Object this$0;
    public final Object widgetViewConfig;

    public CommentVoteClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.actionType = i;
        this.comment = obj;
        this.this$0 = obj2;
        this.widgetViewConfig = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CommentWidgetDataConfig commentWidgetDataConfig = (CommentWidgetDataConfig) this.comment;
                CommentWidgetView commentWidgetView = (CommentWidgetView) this.this$0;
                CommentWidgetViewConfig commentWidgetViewConfig = (CommentWidgetViewConfig) this.widgetViewConfig;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetDataConfig, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
                // An existing upvote is taken back, otherwise one is added.
                if (kotlin.jvm.internal.Intrinsics.areEqual(commentWidgetDataConfig.getCurrentUserReaction(), "upvote")) {
                    CommentPresenterBase commentPresenterBase = commentWidgetView.getListener();
                    if (commentPresenterBase != null) {
                        // Removal reports to CommentCallback and addition to
                        // UpvoteCommentCallback, each bound to the same widget and config. With no
                        // presenter, neither request is sent.
                        commentPresenterBase.dislikeComment(commentWidgetDataConfig.getId(), "upvote", new CommentCallback(commentWidgetView, commentWidgetViewConfig));
                    }
                } else {
                    CommentPresenterBase commentPresenterBase2 = commentWidgetView.getListener();
                    if (commentPresenterBase2 != null) {
                        commentPresenterBase2.likeComment(commentWidgetDataConfig.getId(), "upvote", new UpvoteCommentCallback(commentWidgetView, commentWidgetViewConfig));
                    }
                }
                return;
            default:
                HorMediaPostWidgetViewConfig horMediaPostWidgetViewConfig = (HorMediaPostWidgetViewConfig) this.comment;
                MediaPostData mediaPostData = (MediaPostData) this.this$0;
                HorMediaPostWidgetView horMediaPostWidgetView = (HorMediaPostWidgetView) this.widgetViewConfig;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horMediaPostWidgetViewConfig, "$widgetConfig");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPostData, "$this_run");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horMediaPostWidgetView, "this$0");
                // String.valueOf turns a null post id into the text "null" instead of failing.
                String valueOf = String.valueOf(horMediaPostWidgetViewConfig.getMediaPostWidgetDataConfig().getId());
                User userData = mediaPostData.getUserData();
                // The post's user data is required; null throws NullPointerException here and no
                // comment is started.
                kotlin.jvm.internal.Intrinsics.checkNotNull(userData);
                MediaItem audioItem = mediaPostData.getAudioItem();
                String audioPath = audioItem != null ? audioItem.getAudioPath() : null;
                MediaItem audioItem2 = mediaPostData.getAudioItem();
                // Duration is left null when there is no audio, unlike CommentReplyClickListener,
                // which substitutes 0. The final flag is false here, while
                // MediaPostPostClickListener builds the same argument with true.
                Integer duration = audioItem2 != null ? audioItem2.getDuration() : null;
                AddCommentArgument addCommentArgument = new AddCommentArgument(false, valueOf, null, null, userData, audioPath, duration, false);
                FeedListener feedListener = horMediaPostWidgetView.getListener();
                // Without a FeedListener the argument is dropped.
                if (feedListener != null) {
                    feedListener.addComment(addCommentArgument);
                }
                return;
        }
    }
}
