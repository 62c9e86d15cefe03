/*
 * Holds the live-call screen's views as typed fields. There is no inflate or bind, so construction
 * is the only way in, and the caller supplies each view already found.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.live.inlive.presentation.LiveGridCustomView;

/**
 * View binding of in_live_activitiy, built by InLiveActivity from the views it looks up. The
 * picture-in-picture tile and the local tile (pipContainer, liveLocalContainer, read by the
 * Java runnables) go into the call layout, so both name callLayout.
 */
public final class InLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is whatever root the caller passed in.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LinearLayout bottomPanel;
  @NonNull public final FrameLayout callLayout;
  @NonNull public final ZeroTextViewMedium connecting;
  @NonNull public final ImageView endCall;
  @NonNull public final LiveGridCustomView liveSurface;
  @NonNull public final ImageView muteIcon;
  @NonNull public final ImageView speaker;
  @NonNull public final ImageView switchCamera;
  @NonNull public final ImageView videoIcon;
  /**
   * Set from callLayout in the constructor rather than from a parameter. A change made through
   * either name, such as addView or removeAllViews, lands in the same FrameLayout.
   */
  @NonNull public final FrameLayout pipContainer;
  @NonNull public final FrameLayout liveLocalContainer;

  /**
   * Public so that code outside this class can assemble it from ten views; the last two fields are
   * derived, not passed in.
   */
  public InLiveBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomPanel,
      @NonNull FrameLayout callLayout, @NonNull ZeroTextViewMedium connecting, @NonNull ImageView endCall,
      @NonNull LiveGridCustomView liveSurface, @NonNull ImageView muteIcon, @NonNull ImageView speaker,
      @NonNull ImageView switchCamera, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.callLayout = callLayout;
    this.connecting = connecting;
    this.endCall = endCall;
    this.liveSurface = liveSurface;
    this.muteIcon = muteIcon;
    this.speaker = speaker;
    this.switchCamera = switchCamera;
    this.videoIcon = videoIcon;
    this.pipContainer = callLayout;
    this.liveLocalContainer = callLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
