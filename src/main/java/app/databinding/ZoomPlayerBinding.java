/*
 * Holds the views of the fragment_single_image_preview layout, made by inflating it or by binding
 * an existing ConstraintLayout root. bind first looks up seven views with no check. It then looks
 * up six required views: back, currentImageIndex, download, imageView, itemStoryPlayerview and
 * downloadProgress. It stops at the first that is absent and throws a NullPointerException naming
 * it. The constructor only assigns what bind passes, in a parameter order that differs from the
 * field order.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jsibbold.zoomage.ZoomageView;

public final class ZoomPlayerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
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

  /**
   * zoomImageView and zoomVideoPlayer come from unchecked lookups and hold null when the layout
   * lacks those ids; so do actionSendImage, captionText, chatMediaEditReply and mediaLoader.
   */
  @NonNull
  public final ZoomageView zoomImageView;

  @NonNull
  public final PlayerView zoomVideoPlayer;

  @NonNull
  public final android.view.View back;

  @NonNull
  public final android.widget.TextView currentImageIndex;

  @NonNull
  public final android.view.View download;

  @NonNull
  public final ImageView imageView;

  /**
   * Required, like the other five fields declared from back onward; bind throws before
   * constructing if any is absent.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView itemStoryPlayerview;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Any reorder here must be mirrored in the argument list at the end of bind, since both are
   * positional and several parameters share a type, so a swap would still compile.
   */
  public ZoomPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ZeroTextViewMedium tvUser,
      @NonNull ImageView actionSendImage, @NonNull ZeroTextViewMedium captionText,
      @NonNull ImageView chatMediaEditReply, @NonNull ProgressBar mediaLoader,
      @NonNull ZoomageView zoomImageView, @NonNull PlayerView zoomVideoPlayer,
      @NonNull android.view.View back,
      @NonNull android.widget.TextView currentImageIndex,
      @NonNull android.view.View download,
      @NonNull ImageView imageView,
      @NonNull com.google.android.exoplayer2.ui.PlayerView itemStoryPlayerview,
      @NonNull ProgressBar downloadProgress) {
    this.downloadProgress = downloadProgress;
    this.back = back;
    this.currentImageIndex = currentImageIndex;
    this.download = download;
    this.imageView = imageView;
    this.itemStoryPlayerview = itemStoryPlayerview;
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

  @NonNull
  public static ZoomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_single_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookups: nothing checks these seven, so missing ids give null values.
      ZeroTextViewMedium tvUser = ViewBindings.findChildViewById(rootView, R.id.tvUser);
      ImageView actionSendImage = ViewBindings.findChildViewById(rootView, R.id.actionSendImage);
      ZeroTextViewMedium captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      ImageView chatMediaEditReply = ViewBindings.findChildViewById(rootView, R.id.chatMediaEditReply);
      ProgressBar mediaLoader = ViewBindings.findChildViewById(rootView, R.id.mediaLoader);
      ZoomageView zoomImageView = ViewBindings.findChildViewById(rootView, R.id.zoomImageView);
      PlayerView zoomVideoPlayer = ViewBindings.findChildViewById(rootView, R.id.zoomVideoPlayer);
      // id is updated before each required lookup; for example, a layout with back but no
      // currentImageIndex reports currentImageIndex after the break.
      id = R.id.back;
      android.view.View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.currentImageIndex;
      android.widget.TextView currentImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (currentImageIndex == null) {
        break missingId;
      }
      id = R.id.download;
      android.view.View download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.itemStoryPlayerview;
      com.google.android.exoplayer2.ui.PlayerView itemStoryPlayerview = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryPlayerview == null) {
        break missingId;
      }
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      // Reached only when all six required views were found.
      return new ZoomPlayerBinding((ConstraintLayout) rootView, tvUser, actionSendImage, captionText, chatMediaEditReply, mediaLoader, zoomImageView, zoomVideoPlayer, back, currentImageIndex, download, imageView, itemStoryPlayerview, downloadProgress);
    }
    // The exception text is the fixed prefix plus the package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
