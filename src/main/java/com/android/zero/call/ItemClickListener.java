package com.android.zero.call;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.zero.common.base.data.BaseModel;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.data.models.User;

import app.databinding.FeedItemBinding;

import kotlin.jvm.internal.Intrinsics;

import player.MediaPlayerManager;

import app.utils.AnalyticsFacade;


/**
 * Any cast below fails when the stored objects don't match the branch chosen by type.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public final Object container;

    public final Object model;

    /**
     * target, container and model keep the constructor's order. container is always a ViewGroup
     * and model a BaseModel, and each must also fit the class its branch casts it to.
     */
    public ItemClickListener(Object obj, ViewGroup group, BaseModel baseModel, int i) {
        this.type = i;
        this.target = obj;
        this.container = group;
        this.model = baseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Type 0 forwards the account config, widget view and user, together with the
                // clicked view, to UserAccountWidgetView.onUserSwitchClick.
                UserAccountWidgetView.onUserSwitchClick((UserAccountDataConfig) this.target, (UserAccountWidgetView) this.container, (User) this.model, view);
                return;
            default:
                // This branch reads target as a feed item binding, container as a player view and
                // model as a media item.
                FeedItemBinding this_apply = (FeedItemBinding) this.target;
                FrameLayout this_apply$1 = (ExtendedExoPlayerView) this.container;
                MediaItem item = (MediaItem) this.model;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this_apply$1, "$this_apply$1");
                // Only a click on the binding's audio play button acts. Any other view using this
                // listener does nothing.
                if (Intrinsics.areEqual(view, this_apply.audioPlayer.playButton)) {
                    MediaPlayerManager.InstanceProvider instanceProvider = MediaPlayerManager.InstanceProvider;
                    Context context = this_apply$1.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The player manager is looked up through the player view's context on each
                    // click.
                    MediaPlayerManager companion = instanceProvider.getInstance(context);
                    ExtendedExoPlayerView audioPlayer = this_apply.audioPlayer;
                    Intrinsics.checkNotNullExpressionValue(audioPlayer, "audioPlayer");
                    String audioPath = item.getAudioPath();
                    // A null audio path throws here, so neither playback nor the event below
                    // happens.
                    Intrinsics.checkNotNull(audioPath);
                    companion.play(audioPlayer, audioPath);
                    // The comment_listen event is logged only after play has been called.
                    AnalyticsFacade.INSTANCE.logEvent("comment_listen");
                    return;
                }
                return;
        }
    }

}
