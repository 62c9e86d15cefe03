/*
 * Routes a click to one of two handlers chosen by the int given at construction. Type 0 treats the
 * held objects as a visiting card, a player view and a media item, and plays the item's audio when
 * the click came from the card's play button. Any other type treats them as a comment's data, its
 * comment widget and the widget's view config, and toggles the user's upvote through the widget's
 * presenter. The three Object fields are cast inside each branch, so the caller must pass objects
 * that match the type, or onClick throws ClassCastException.
 */
package app.common.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.zero.common.views.VisitingCardView;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.data.models.CommentWidgetDataConfig;
import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.domain.data.CommentWidgetViewConfig;

import app.feed.widget.CommentCallback;
import app.feed.widget.CommentWidgetView;
import app.feed.widget.UpvoteCommentCallback;
import feed.listener.CommentPresenterBase;
import kotlin.jvm.internal.Intrinsics;
import player.MediaPlayerManager;

/**
 * Click listener whose {@code type} selects which handler runs for the three held objects.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 is the audio-play case, and every other value is the
     * comment-vote case.
     */
    public final int type;
    public final Object target;
    public final Object group;
    public final Object payload;

    /**
     * The parameters map onto the fields in this order: obj becomes target, viewGroup becomes
     * group and obj3 becomes payload.
     */
    public CardClickListener(Object obj, ViewGroup viewGroup, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.group = viewGroup;
        this.payload = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;

        switch (i) {
            case 0:
                VisitingCardView visitingCardView = (VisitingCardView) this.target;
                // Only this view's context is used from the group, to fetch the media player
                // manager; it is not the view that plays.
                FrameLayout extendedExoPlayerView = (ExtendedExoPlayerView) this.group;
                MediaItem mediaItem = (MediaItem) this.payload;

                Intrinsics.checkNotNullParameter(visitingCardView, "this$0");
                Intrinsics.checkNotNullParameter(extendedExoPlayerView, "$this_apply");
                // Only the card's play button starts playback; clicks from any other view using
                // this listener fall through to return.
                if (Intrinsics.areEqual(view, visitingCardView.getBinding().visitingCardPlayer.playButton)) {
                    MediaPlayerManager.InstanceProvider instanceProvider = MediaPlayerManager.InstanceProvider;
                    Context context = extendedExoPlayerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    MediaPlayerManager instance = instanceProvider.getInstance(context);
                    // Playback targets the card's own bound player view, so the group object only
                    // supplies the context.
                    ExtendedExoPlayerView extendedExoPlayerView2 = visitingCardView.getBinding().visitingCardPlayer;
                    Intrinsics.checkNotNullExpressionValue(extendedExoPlayerView2, "binding.visitingCardPlayer");
                    String audioPath = mediaItem.getAudioPath();
                    // checkNotNull throws when the media item has no audio path, so this branch
                    // needs an item that carries audio.
                    Intrinsics.checkNotNull(audioPath);
                    instance.play(extendedExoPlayerView2, audioPath);
                }
                return;

            default:
                CommentWidgetDataConfig commentWidgetDataConfig = (CommentWidgetDataConfig) this.target;
                CommentWidgetView commentWidgetView = (CommentWidgetView) this.group;
                CommentWidgetViewConfig commentWidgetViewConfig = (CommentWidgetViewConfig) this.payload;

                Intrinsics.checkNotNullParameter(commentWidgetDataConfig, "$it");
                Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
                // The stored reaction decides the direction. "upvote" means the user has already
                // upvoted, so the click calls dislikeComment to remove it. Any other value, null
                // included, calls likeComment. Both calls pass the comment id, the reaction
                // "upvote" and a callback built from the widget and its view config.
                if (Intrinsics.areEqual(commentWidgetDataConfig.getCurrentUserReaction(), "upvote")) {
                    CommentPresenterBase listener = commentWidgetView.getListener();
                    // With no presenter attached to the widget, the click does nothing.
                    if (listener != null) {
                        listener.dislikeComment(commentWidgetDataConfig.getId(), "upvote", new CommentCallback(commentWidgetView, commentWidgetViewConfig));
                        return;
                    }
                    return;
                }
                // This is the not-yet-upvoted path. It is skipped silently if the widget has no
                // presenter.
                CommentPresenterBase listener2 = commentWidgetView.getListener();
                if (listener2 != null) {
                    listener2.likeComment(commentWidgetDataConfig.getId(), "upvote", new UpvoteCommentCallback(commentWidgetView, commentWidgetViewConfig));
                }
                return;

        }
    }
}
