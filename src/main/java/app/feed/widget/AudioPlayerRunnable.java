/*
 * Restyles the comment widget's background. Then, when the captured media item has an audio path,
 * it gives that path and the widget's bound player view to the shared MediaPlayerManager instance
 * to play. Afterwards it records a "comment_listen" event and, if the player view has a player
 * attached, sets that player to play when ready.
 */
package app.feed.widget;

import android.content.Context;

import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.data.models.MediaItem;
import com.google.android.exoplayer2.Player;

import player.MediaPlayerManager;
import app.utils.AnalyticsFacade;
import app.utils.ViewUtilsKt;

public final class AudioPlayerRunnable implements Runnable {
    public final MediaItem $audioItem;
    public final CommentWidgetView this$0;

    public AudioPlayerRunnable(CommentWidgetView commentWidgetView, MediaItem mediaItem) {
        this.this$0 = commentWidgetView;
        this.$audioItem = mediaItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommentWidgetView commentWidgetView = this.this$0;
        MediaItem mediaItem = this.$audioItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
        // The converted 60 and 0 values go into createBackground together with the widget's
        // context; the other arguments are fixed zeros and nulls.
        int pxToDp = ViewUtilsKt.pxToDp(60.0f);
        int pxToDp2 = ViewUtilsKt.pxToDp(0.0f);
        Context context = commentWidgetView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        commentWidgetView.setBackground(ViewUtilsKt.createBackground(0, pxToDp, pxToDp2, 0, context, null, null, null));
        Player player = null;
        String str = null;
        // A null item or a null path skips only the playback step; the analytics event and the
        // play-when-ready call below still run.
        if ((mediaItem != null ? mediaItem.getAudioPath() : null) != null) {
            MediaPlayerManager.InstanceProvider instanceProvider = MediaPlayerManager.InstanceProvider;
            Context context2 = commentWidgetView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
            MediaPlayerManager mediaPlayerManager = instanceProvider.getInstance(context2);
            ExtendedExoPlayerView audioPlayer = commentWidgetView.getBinding().audioPlayer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(audioPlayer, "binding.audioPlayer");
            if (mediaItem != null) {
                str = mediaItem.getAudioPath();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            mediaPlayerManager.play(audioPlayer, str);
        }
        // Tracked on every run, whether or not playback was started above.
        AnalyticsFacade.instance.track("comment_listen");
        ExtendedExoPlayerView audioPlayer2 = commentWidgetView.getBinding().audioPlayer;
        if (audioPlayer2 != null) {
            player = audioPlayer2.getPlayer();
        }
        // The player view may have no player attached, in which case nothing is set to play.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }
}
