package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jsibbold.zoomage.ZoomageView;

/**
 * Holds the views of a media viewer that can show either a zoomable image or a video player.
 */
public final class ZoomPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSendImage;

  @NonNull
  public final ZeroTextViewMedium captionText;

  @NonNull
  public final ImageView chatMediaEditReply;

  @NonNull
  public final ProgressBar mediaLoader;

  @NonNull
  public final ZoomageView zoomImageView;

  @NonNull
  public final PlayerView zoomVideoPlayer;

  /**
   * tvUser is required by the signature but not stored, so it cannot be reached from this binding.
   */
  public ZoomPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ZeroTextViewMedium tvUser,
      @NonNull ImageView actionSendImage, @NonNull ZeroTextViewMedium captionText,
      @NonNull ImageView chatMediaEditReply, @NonNull ProgressBar mediaLoader,
      @NonNull ZoomageView zoomImageView, @NonNull PlayerView zoomVideoPlayer) {
    // The remaining six views and the root are kept exactly as they were passed in.
    this.rootView = rootView;
    this.actionSendImage = actionSendImage;
    this.captionText = captionText;
    this.chatMediaEditReply = chatMediaEditReply;
    this.mediaLoader = mediaLoader;
    this.zoomImageView = zoomImageView;
    this.zoomVideoPlayer = zoomVideoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
