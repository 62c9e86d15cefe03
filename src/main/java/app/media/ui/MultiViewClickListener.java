/*
 * A click listener shared by three callers, chosen by the int type: playing a post's audio,
 * deleting a media item by its string, and dismissing a comment suggestion for a user. The type
 * decides how the primary and secondary objects are cast.
 */
package app.media.ui;

import android.content.Context;
import android.view.View;

import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.creation.ui.PostFragmentV2;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.views.CommentSuggestionView;

import ui.holder.MediaViewHolder;
import kotlin.jvm.internal.Intrinsics;
import player.MediaPlayerManager;

public final class MultiViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public MultiViewClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PostFragmentV2 postFragmentV2 = (PostFragmentV2) this.primary;
                String str = (String) this.secondary;
                // Playback starts only when the clicked view is the audio player's play button.
                // Clicks on any other view that shares this listener do nothing.
                if (Intrinsics.areEqual(view, postFragmentV2.getBinding().audioPlayer.playButton)) {
                    MediaPlayerManager.InstanceProvider companion2 = MediaPlayerManager.InstanceProvider;
                    Context context = postFragmentV2.requireContext();
                    // The manager instance comes from its provider for the fragment's context. It
                    // then plays the given string in the fragment's player view.
                    MediaPlayerManager mediaPlayerManager = companion2.getInstance(context);
                    ExtendedExoPlayerView extendedExoPlayerView = postFragmentV2.getBinding().audioPlayer;
                    mediaPlayerManager.play(extendedExoPlayerView, str);
                    return;
                }
                return;
            case 1:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) this.primary;
                String str2 = (String) this.secondary;
                // The holder's delete callback receives the item's string and decides what to
                // remove.
                mediaViewHolder.getDeleteItemCallback().invoke(str2);
                return;
            default:
                User user = (User) this.primary;
                CommentSuggestionView.CommentSuggestionListener commentSuggestionListener = (CommentSuggestionView.CommentSuggestionListener) this.secondary;
                String userId = user.getUserId();
                // Both a user id and a listener are required, and the click is ignored if either
                // is null.
                if (!(userId == null || commentSuggestionListener == null)) {
                    commentSuggestionListener.onSuggestionDismissed(userId);
                    return;
                }
                return;
        }
    }
}
