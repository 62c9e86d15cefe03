package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.LikeCustomView;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.creation.ui.StaggeredMediaView;
import com.android.zero.feed.presentation.views.CommentSuggestionView;
import com.android.zero.feed.presentation.views.FastShareView;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.android.zero.follow_connect.FollowCustomView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for a video post; the root is a plain View rather than a layout type.
 */
public final class VideoPostBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ExtendedExoPlayerView videoPlayer;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ZeroTextViewMedium titleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ZeroTextViewBold usernameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommentSuggestionView suggestionView;

  @NonNull
  public final ZeroTextViewMedium likeCountText;

  @NonNull
  public final ZeroTextViewMedium commentCountText;

  @NonNull
  public final FollowCustomView followButton;

  @NonNull
  public final LikeCustomView likeButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final StoryUserImageView firstAvatar;

  @NonNull
  public final StoryUserImageView secondAvatar;

  @NonNull
  public final StoryUserImageView thirdAvatar;

  @NonNull
  public final CircleImageView firstCircleAvatar;

  @NonNull
  public final CircleImageView secondCircleAvatar;

  @NonNull
  public final CircleImageView thirdCircleAvatar;

  @NonNull
  public final ZeroTextView firstNameText;

  @NonNull
  public final ZeroTextView secondNameText;

  @NonNull
  public final ZeroTextViewMedium captionText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final StaggeredMediaView mediaView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ZeroTextViewMedium commentText;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ZeroTextView hashtagText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ZeroTextViewMedium followText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final StoryUserImageView avatarImage;

  @NonNull
  public final ZeroTextViewBold boldTitleText;

  @NonNull
  public final View dividerView;

  /**
   * Parameters linearLayout, relativeLayout, fastShareView, linearLayout2, constraintLayout,
   * barrier and imageView are taken but never stored, so they have no field and no other access
   * through this binding.
   */
  public VideoPostBinding(@NonNull View rootView, @NonNull LinearLayout topContainer,
      @NonNull ExtendedExoPlayerView videoPlayer, @NonNull LinearLayout middleContainer,
      @NonNull LinearLayout bottomContainer, @NonNull ZeroTextViewMedium titleText,
      @NonNull ImageView thumbnailImage, @NonNull LinearLayout infoContainer,
      @NonNull TextView infoText, @NonNull LinearLayout actionContainer,
      @NonNull LinearLayout linearLayout, @NonNull ZeroTextViewBold usernameText,
      @NonNull ConstraintLayout contentLayout, @NonNull CommentSuggestionView suggestionView,
      @NonNull ZeroTextViewMedium likeCountText, @NonNull ZeroTextViewMedium commentCountText,
      @NonNull FollowCustomView followButton, @NonNull RelativeLayout relativeLayout,
      @NonNull LikeCustomView likeButton, @NonNull CardView cardContainer,
      @NonNull TextView shareText, @NonNull ProgressBar loadingBar, @NonNull FastShareView fastShareView,
      @NonNull TextView durationText, @NonNull LinearLayout linearLayout2,
      @NonNull View separatorView, @NonNull View bottomSeparator,
      @NonNull StoryUserImageView firstAvatar, @NonNull StoryUserImageView secondAvatar,
      @NonNull StoryUserImageView thirdAvatar, @NonNull CircleImageView firstCircleAvatar,
      @NonNull CircleImageView secondCircleAvatar, @NonNull CircleImageView thirdCircleAvatar,
      @NonNull ZeroTextView firstNameText, @NonNull ZeroTextView secondNameText,
      @NonNull ZeroTextViewMedium captionText, @NonNull TextView viewCountText,
      @NonNull StaggeredMediaView mediaView, @NonNull ImageView shareIcon,
      @NonNull ConstraintLayout constraintLayout, @NonNull ZeroTextViewMedium commentText,
      @NonNull ConstraintLayout commentLayout, @NonNull ZeroTextView hashtagText,
      @NonNull Barrier barrier, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull ZeroTextViewMedium followText, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView imageView, @NonNull TextView statusText,
      @NonNull StoryUserImageView avatarImage, @NonNull ZeroTextViewBold boldTitleText,
      @NonNull View dividerView) {
    // Each field is set from the parameter of the same name; with 51 parameters, the order at the
    // call site must match this signature exactly because many share a type.
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.videoPlayer = videoPlayer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    // titleText, likeCountText, commentCountText, captionText, commentText and followText share
    // type ZeroTextViewMedium, so a misordered call still compiles.
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.infoContainer = infoContainer;
    this.infoText = infoText;
    this.actionContainer = actionContainer;
    this.usernameText = usernameText;
    this.contentLayout = contentLayout;
    this.suggestionView = suggestionView;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.followButton = followButton;
    this.likeButton = likeButton;
    this.cardContainer = cardContainer;
    this.shareText = shareText;
    this.loadingBar = loadingBar;
    this.durationText = durationText;
    this.separatorView = separatorView;
    this.bottomSeparator = bottomSeparator;
    // The three StoryUserImageView and three CircleImageView avatars are kept as ordered first,
    // second and third fields.
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.firstCircleAvatar = firstCircleAvatar;
    this.secondCircleAvatar = secondCircleAvatar;
    this.thirdCircleAvatar = thirdCircleAvatar;
    this.firstNameText = firstNameText;
    this.secondNameText = secondNameText;
    this.captionText = captionText;
    this.viewCountText = viewCountText;
    this.mediaView = mediaView;
    this.shareIcon = shareIcon;
    this.commentText = commentText;
    this.commentLayout = commentLayout;
    this.hashtagText = hashtagText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.followText = followText;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.boldTitleText = boldTitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the View passed first, which may be any view type.
    return rootView;
  }

}
