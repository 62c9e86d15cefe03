package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.zero.common.views.VisitingCardView;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.android.zero.follow_connect.FollowCustomView;

/**
 * View binding for a feed item; stores view references and does no binding logic.
 */
public final class FeedItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedExoPlayerView playerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final StoryUserImageView avatarImage;

  @NonNull
  public final TwoColumnBinding portfolioColumn;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final FollowCustomView followersButton;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final StoryUserImageView secondaryAvatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ZeroTextView descriptionText;

  @NonNull
  public final VisitingCardView visitingCard;

  @NonNull
  public final ZeroTextView captionText;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView expDetailsText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final FollowCustomView followButton;

  @NonNull
  public final FrameLayout thumbnailFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Several parameters such as linearLayout, imageView, textView and zeroTextViewBold are accepted
   * but not stored, so callers must still pass non-null views in this exact order even though no
   * field exposes them.
   */
  public FeedItemBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull ExtendedExoPlayerView playerView,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout badgeFrame,
      @NonNull FollowCustomView followersButton, @NonNull TextView likeCountText,
      @NonNull TwoColumnBinding portfolioColumn, @NonNull TextView commentCountText,
      @NonNull ImageView imageView, @NonNull ZeroTextView descriptionText,
      @NonNull TextView textView, @NonNull FollowCustomView followButton,
      @NonNull ZeroTextView captionText, @NonNull FrameLayout mediaFrame,
      @NonNull TextView textView2, @NonNull TextView locationText,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView3,
      @NonNull LottieAnimationView likeAnimation, @NonNull LinearLayout infoLayout,
      @NonNull FrameLayout thumbnailFrame, @NonNull ImageView thumbnailImage,
      @NonNull RelativeLayout headerLayout, @NonNull TextView shareCountText,
      @NonNull StoryUserImageView avatarImage, @NonNull TextView dateText,
      @NonNull TextView usernameText, @NonNull ImageView imageView2,
      @NonNull TextView timeText, @NonNull TextView subtitleText,
      @NonNull CardView cardContainer, @NonNull ZeroTextView zeroTextView,
      @NonNull ZeroTextViewBold zeroTextViewBold, @NonNull TextView textView4,
      @NonNull FrameLayout overlayFrame, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout mediaContainer,
      @NonNull LinearLayout linearLayout4, @NonNull TextView expDetailsText,
      @NonNull TextView textView5, @NonNull StoryUserImageView secondaryAvatar,
      @NonNull VisitingCardView visitingCard) {
    // Fields are assigned by parameter name, not by position, so reordering parameters changes
    // which view each field holds unless the call site changes too.
    this.rootView = rootView;
    this.playerView = playerView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.cardContainer = cardContainer;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    // portfolioColumn is a nested binding rather than a view; its own getRoot gives the included
    // layout.
    this.portfolioColumn = portfolioColumn;
    this.likeCountText = likeCountText;
    this.likeAnimation = likeAnimation;
    this.mediaContainer = mediaContainer;
    this.followersButton = followersButton;
    this.commentCountText = commentCountText;
    this.thumbnailImage = thumbnailImage;
    this.locationText = locationText;
    this.shareCountText = shareCountText;
    this.dateText = dateText;
    this.usernameText = usernameText;
    this.timeText = timeText;
    this.secondaryAvatar = secondaryAvatar;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.visitingCard = visitingCard;
    this.captionText = captionText;
    this.badgeFrame = badgeFrame;
    this.expDetailsText = expDetailsText;
    this.containerLayout = containerLayout;
    this.mediaFrame = mediaFrame;
    this.followButton = followButton;
    this.thumbnailFrame = thumbnailFrame;
    this.overlayFrame = overlayFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the ConstraintLayout passed first, distinct from containerLayout and
    // constraintLayout.
    return rootView;
  }

}
