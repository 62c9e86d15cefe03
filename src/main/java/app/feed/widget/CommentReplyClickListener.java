/*
 * Opens the reply flow for a comment. It packs the story id, the thread parent, the comment's user
 * data and any attached audio into an AddCommentArgument. It then hands that argument, with the
 * author and target comment id captured when the listener was built, to the presenter's view.
 */
package app.feed.widget;

import android.view.View;

import com.android.zero.feed.data.models.CommentWidgetDataConfig;
import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.AddCommentArgument;
import com.android.zero.feed.domain.data.CommentWidgetViewConfig;

import feed.listener.CommentPresenterBase;

public final class CommentReplyClickListener implements View.OnClickListener {
    public final String $author;
    public final String $targetCommentId;
    public final CommentWidgetViewConfig $widgetConfig;
    /**
     * Data of the comment being replied to; its user data, audio and id feed the argument.
     */
    public final CommentWidgetDataConfig this_run;
    public final CommentWidgetView this$0;

    public CommentReplyClickListener(CommentWidgetViewConfig commentWidgetViewConfig, CommentWidgetDataConfig commentWidgetDataConfig, CommentWidgetView commentWidgetView, String str, String str2) {
        this.$widgetConfig = commentWidgetViewConfig;
        this.this_run = commentWidgetDataConfig;
        this.this$0 = commentWidgetView;
        this.$author = str;
        this.$targetCommentId = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentWidgetViewConfig commentWidgetViewConfig = this.$widgetConfig;
        CommentWidgetDataConfig commentWidgetDataConfig = this.this_run;
        CommentWidgetView commentWidgetView = this.this$0;
        String str = this.$author;
        String str2 = this.$targetCommentId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetViewConfig, "$widgetConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetDataConfig, "$this_run");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
        String storyId = commentWidgetViewConfig.getCommentWidgetDataConfig().getStoryId();
        String parentCommentId = commentWidgetViewConfig.getParentCommentId();
        User userData = commentWidgetDataConfig.getUserData();
        // Without the comment's user data the click is ignored and no argument is built.
        if (userData == null) {
            return;
        }
        MediaItem audioItem = commentWidgetDataConfig.getAudioItem();
        String audioPath = audioItem != null ? audioItem.getAudioPath() : null;
        MediaItem audioItem2 = commentWidgetDataConfig.getAudioItem();
        Integer duration;
        int i = 0;
        // Duration falls back to 0 when there is no audio item or the item has no duration, while
        // the audio path stays null in that case. The leading true and trailing false flags are
        // fixed for replies.
        AddCommentArgument addCommentArgument = new AddCommentArgument(true, storyId, parentCommentId, null, userData, audioPath, Integer.valueOf((audioItem2 == null || (duration = audioItem2.getDuration()) == null) ? i : duration.intValue()), false);
        CommentPresenterBase commentPresenterBase = commentWidgetView.getListener();
        if (commentPresenterBase != null) {
            String parentCommentId2 = commentWidgetViewConfig.getParentCommentId();
            // The reply is threaded under the config's parent comment id when that is set,
            // otherwise under this comment's own id. For example, a top-level comment "c1" with no
            // parent makes "c1" the thread root.
            if (parentCommentId2 == null) {
                parentCommentId2 = commentWidgetDataConfig.getId();
            }
            commentPresenterBase.getView().addComment(parentCommentId2, str, str2, addCommentArgument);
        }
    }
}
