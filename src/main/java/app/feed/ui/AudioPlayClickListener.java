/*
 * Starts playback of a post's audio when the player's play button is tapped, then tags the shared
 * media player with the post id and logs a listen event. The MediaPlayerManager is fetched from
 * the player view's context twice, once to play and once to set metadata. The metadata describes
 * the audio just started only if getInstance returns the same instance for that context both
 * times.
 */
package app.feed.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig;
import com.android.zero.feed.presentation.views.StoryInfoView;

import app.databinding.VideoPostBinding;
import player.MediaPlayerManager;
import app.utils.AnalyticsFacade;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final VideoPostBinding binding;
    public final ExtendedExoPlayerView audioPlayer;
    public final MediaItem mediaItem;
    public final VerMediaPostWidgetViewConfig widgetConfig;

    public AudioPlayClickListener(VideoPostBinding binding, ExtendedExoPlayerView audioPlayer, MediaItem mediaItem, VerMediaPostWidgetViewConfig verMediaPostWidgetViewConfig) {
        this.binding = binding;
        this.audioPlayer = audioPlayer;
        this.mediaItem = mediaItem;
        this.widgetConfig = verMediaPostWidgetViewConfig;
    }

    @Override
    public final void onClick(View v) {
        VideoPostBinding postBinding = this.binding;
        FrameLayout playerLayout = this.audioPlayer;
        MediaItem mediaItem = this.mediaItem;
        VerMediaPostWidgetViewConfig widgetConfig = this.widgetConfig;
        int i = StoryInfoView.lastMissingId;
        Intrinsics.checkNotNullParameter(postBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(playerLayout, "$this_apply$1");
        Intrinsics.checkNotNullParameter(widgetConfig, "$widgetConfig");
        // The clicked view is compared by identity with the play button in the binding; any other
        // view leaves playback untouched.
        if (Intrinsics.areEqual(v, postBinding.audioPlayer.playButton)) {
            MediaPlayerManager.InstanceProvider instanceProvider = MediaPlayerManager.InstanceProvider;
            Context context = playerLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            MediaPlayerManager instance = instanceProvider.getInstance(context);
            ExtendedExoPlayerView extendedExoPlayerView = postBinding.audioPlayer;
            Intrinsics.checkNotNullExpressionValue(extendedExoPlayerView, "audioPlayer");
            String audioPath = mediaItem.getAudioPath();
            // A media item without an audio path throws here, before anything is played or logged.
            Intrinsics.checkNotNull(audioPath);
            instance.play(extendedExoPlayerView, audioPath);
            Context context2 = playerLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // Runs after play, so the post id is attached once this post's audio has been started.
            instanceProvider.getInstance(context2).setMetaData(new MediaPlayerManager.MediaMetaData(widgetConfig.getMediaPostWidgetDataConfig().getId()));
            // Logged only on the play-button path, once per handled tap.
            AnalyticsFacade.INSTANCE.logEvent("post_listen");
        }
    }
}
