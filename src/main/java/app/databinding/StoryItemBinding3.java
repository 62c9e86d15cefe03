package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Holds the views of a story item. infoIcon and rightButton are accepted but not kept as fields.
 */
public final class StoryItemBinding3 implements ViewBinding {

  /**
   * rootView is the object getRoot returns; root is a separate ConstraintLayout inside it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ZeroTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final StoryUserImageView logoImage;

  @NonNull
  public final ZeroTextViewBold nameText;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final LinearLayout rightButtonLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ZeroTextViewSemiBold titleText;

  @NonNull
  public final ExtendedExoPlayerView videoPlayer;

  /**
   * The parameter order is unrelated to field order and mixes several TextViews and LinearLayouts.
   * A positional slip compiles and binds the wrong view.
   */
  public StoryItemBinding3(@NonNull View rootView, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout root,
      @NonNull ZeroTextViewSemiBold titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView likesText, @NonNull TextView timeText, @NonNull ImageView infoIcon,
      @NonNull LinearLayout rightButtonLayout, @NonNull ImageView leftButton,
      @NonNull ZeroTextView captionText, @NonNull TextView detailText,
      @NonNull ImageView rightButton, @NonNull StoryUserImageView logoImage,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout playerContainer,
      @NonNull ZeroTextViewBold nameText, @NonNull ExtendedExoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.leftButton = leftButton;
    this.likesText = likesText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.playerContainer = playerContainer;
    this.rightButtonLayout = rightButtonLayout;
    this.root = root;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer view, not the root ConstraintLayout field.
    return rootView;
  }

}
