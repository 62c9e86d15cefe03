/*
 * Gives typed access to the views of the item_profile_card layout. inflate always inflates
 * detached, optionally adds the root to the parent, and hands it to bind, which searches the tree
 * by id. The first lookups accept a missing view and leave its field null, and the portfolio
 * column is wrapped in a nested TwoColumnBinding when present. The later lookups are required:
 * each records its id, and the first one that comes back missing aborts with a
 * NullPointerException naming it. The resulting object holds only the final references the
 * constructor stores.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * Every field is final and assigned once in the constructor, so a binding stays tied to the views
 * it was built from.
 */
public final class FeedItemBinding2 implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout. The item_profile_card layout must therefore
   * keep a ConstraintLayout at its top, or binding throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up without a null check, like every view bind searches before addressLayout. Each of
   * those fields holds null when the tree has no view with its id.
   */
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

  /**
   * A nested binding that TwoColumnBinding.bind builds from the view under R.id.portfolioColumn.
   * It is null when that view is absent, because bind skips the nested bind instead of stopping.
   */
  @NonNull
  public final TwoColumnBinding portfolioColumn;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final LinearLayout mediaContainer;

  /**
   * One of four FollowCustomView fields. followersButton and followButton come from the optional
   * lookups and can be null, while bind requires biggerConnectButton and connectButton.
   */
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

  /**
   * The last optional view in bind's lookup order; no lookup after it tolerates a missing view.
   */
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
   * The first view bind requires. From here through userImage, a missing id makes bind throw
   * instead of storing null, so on a returned binding these fields refer to real views.
   */
  @NonNull
  public final android.view.View addressLayout;

  /**
   * Required, unlike playerView of the same type, which may be null.
   */
  @NonNull
  public final com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayerProfile;

  @NonNull
  public final android.view.View biggerButtonLayout;

  @NonNull
  public final android.view.View biggerCallButton;

  @NonNull
  public final com.android.zero.follow_connect.FollowCustomView biggerConnectButton;

  @NonNull
  public final android.widget.TextView bioText;

  /**
   * Holds a nested binding rather than a view. bind requires the view with R.id.blockedUserUI and
   * then passes it to LayoutBlockedUserBinding.bind.
   */
  @NonNull
  public final LayoutBlockedUserBinding blockedUserUI;

  @NonNull
  public final android.widget.TextView businessAddress;

  /**
   * Found under the snake_case id call_icon, just as directionIcon uses direction_icon and
   * shareProfile uses share_profile. Renaming a field does not change which id bind searches.
   */
  @NonNull
  public final android.view.View callIcon;

  @NonNull
  public final com.android.zero.follow_connect.FollowCustomView connectButton;

  @NonNull
  public final android.view.View directionIcon;

  @NonNull
  public final android.view.View editProfile;

  @NonNull
  public final android.view.View forwardIcon;

  /**
   * Required LottieAnimationView. likeAnimation has the same type but comes from the optional
   * block, so it can be null.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView isLiveAnimationView;

  @NonNull
  public final android.view.View liveButton;

  @NonNull
  public final android.view.View liveImageFrame;

  @NonNull
  public final android.widget.ImageView liveJoinImage;

  @NonNull
  public final android.view.View liveLayout;

  @NonNull
  public final android.widget.TextView liveTopicName;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView liveUserImage;

  @NonNull
  public final android.widget.TextView liveUserName;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView network;

  @NonNull
  public final android.view.View networkCard;

  @NonNull
  public final android.view.View profileMyCallLink;

  @NonNull
  public final android.view.View selfProfile;

  @NonNull
  public final android.view.View shareProfile;

  /**
   * The last StoryUserImageView bind requires. avatarImage and secondaryAvatar share the type but
   * are optional.
   */
  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView userImage;

  /**
   * Stores each argument in its field, and the parameters are strictly positional. The argument
   * list in bind must follow exactly this order, because a swap between two arguments of the same
   * type compiles but wires the wrong view.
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
      @NonNull VisitingCardView visitingCard,
      @NonNull android.view.View addressLayout,
      @NonNull com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayerProfile,
      @NonNull android.view.View biggerButtonLayout,
      @NonNull android.view.View biggerCallButton,
      @NonNull com.android.zero.follow_connect.FollowCustomView biggerConnectButton,
      @NonNull android.widget.TextView bioText,
      @NonNull LayoutBlockedUserBinding blockedUserUI,
      @NonNull android.widget.TextView businessAddress,
      @NonNull android.view.View callIcon,
      @NonNull com.android.zero.follow_connect.FollowCustomView connectButton,
      @NonNull android.view.View directionIcon,
      @NonNull android.view.View editProfile,
      @NonNull android.view.View forwardIcon,
      @NonNull com.airbnb.lottie.LottieAnimationView isLiveAnimationView,
      @NonNull android.view.View liveButton,
      @NonNull android.view.View liveImageFrame,
      @NonNull android.widget.ImageView liveJoinImage,
      @NonNull android.view.View liveLayout,
      @NonNull android.widget.TextView liveTopicName,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView liveUserImage,
      @NonNull android.widget.TextView liveUserName,
      @NonNull android.widget.TextView name,
      @NonNull android.widget.TextView network,
      @NonNull android.view.View networkCard,
      @NonNull android.view.View profileMyCallLink,
      @NonNull android.view.View selfProfile,
      @NonNull android.view.View shareProfile,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView userImage) {
    this.addressLayout = addressLayout;
    this.audioPlayerProfile = audioPlayerProfile;
    this.biggerButtonLayout = biggerButtonLayout;
    this.biggerCallButton = biggerCallButton;
    this.biggerConnectButton = biggerConnectButton;
    this.bioText = bioText;
    this.blockedUserUI = blockedUserUI;
    this.businessAddress = businessAddress;
    this.callIcon = callIcon;
    this.connectButton = connectButton;
    this.directionIcon = directionIcon;
    this.editProfile = editProfile;
    this.forwardIcon = forwardIcon;
    this.isLiveAnimationView = isLiveAnimationView;
    this.liveButton = liveButton;
    this.liveImageFrame = liveImageFrame;
    this.liveJoinImage = liveJoinImage;
    this.liveLayout = liveLayout;
    this.liveTopicName = liveTopicName;
    this.liveUserImage = liveUserImage;
    this.liveUserName = liveUserName;
    this.name = name;
    this.network = network;
    this.networkCard = networkCard;
    this.profileMyCallLink = profileMyCallLink;
    this.selfProfile = selfProfile;
    this.shareProfile = shareProfile;
    this.userImage = userImage;
    this.rootView = rootView;
    this.playerView = playerView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.cardContainer = cardContainer;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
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

  /**
   * Returns the ConstraintLayout root, which callers place into their own hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. Without a parent, the root's layout attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static FeedItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached on every call, and the root is added to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so inflate never returns a partial binding.
    return bind(root);
  }

  /**
   * Resolves each field by searching rootView for its id. The optional lookups keep whatever they
   * find, null included. The required lookups each store their id first, and the first null result
   * leaves the labeled block so the code after it can report that id.
   */
  @NonNull
  public static FeedItemBinding2 bind(@NonNull View rootView) {
    // Holds the id of the required lookup in progress. After the block it is read only on a break,
    // and Java's definite-assignment rule holds because every break follows an assignment to id.
    int id;
    // Labeled block that each failed required lookup exits by break. Reaching the return inside it
    // means every required view was found.
    missingId: {
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
      ExtendedExoPlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, R.id.badgeFrame);
      FollowCustomView followersButton = ViewBindings.findChildViewById(rootView, R.id.followersButton);
      TextView likeCountText = ViewBindings.findChildViewById(rootView, R.id.likeCountText);
      // id is set here, but no break follows this lookup. Before any break can happen, the
      // addressLayout lookup overwrites id, so a missing portfolio column is never reported.
      id = R.id.portfolioColumn;
      View portfolioColumnView = ViewBindings.findChildViewById(rootView, id);
      // Builds the nested binding only when the view exists, and otherwise leaves portfolioColumn
      // null without failing.
      TwoColumnBinding portfolioColumn = portfolioColumnView == null ? null : TwoColumnBinding.bind(portfolioColumnView);
      TextView commentCountText = ViewBindings.findChildViewById(rootView, R.id.commentCountText);
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      ZeroTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      FollowCustomView followButton = ViewBindings.findChildViewById(rootView, R.id.followButton);
      ZeroTextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, R.id.mediaFrame);
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      TextView locationText = ViewBindings.findChildViewById(rootView, R.id.locationText);
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, R.id.likeAnimation);
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.infoLayout);
      FrameLayout thumbnailFrame = ViewBindings.findChildViewById(rootView, R.id.thumbnailFrame);
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, R.id.thumbnailImage);
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      TextView shareCountText = ViewBindings.findChildViewById(rootView, R.id.shareCountText);
      StoryUserImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
      TextView usernameText = ViewBindings.findChildViewById(rootView, R.id.usernameText);
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      CardView cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
      ZeroTextView zeroTextView = ViewBindings.findChildViewById(rootView, R.id.zeroTextView);
      ZeroTextViewBold zeroTextViewBold = ViewBindings.findChildViewById(rootView, R.id.zeroTextViewBold);
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, R.id.overlayFrame);
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, R.id.mediaContainer);
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
      TextView expDetailsText = ViewBindings.findChildViewById(rootView, R.id.expDetailsText);
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      StoryUserImageView secondaryAvatar = ViewBindings.findChildViewById(rootView, R.id.secondaryAvatar);
      VisitingCardView visitingCard = ViewBindings.findChildViewById(rootView, R.id.visitingCard);
      // Required lookups start here. Each one assigns id before searching, so id already names the
      // view being looked for when a null result triggers the break.
      id = R.id.addressLayout;
      android.view.View addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.audioPlayerProfile;
      com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayerProfile = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerProfile == null) {
        break missingId;
      }
      id = R.id.biggerButtonLayout;
      android.view.View biggerButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (biggerButtonLayout == null) {
        break missingId;
      }
      id = R.id.biggerCallButton;
      android.view.View biggerCallButton = ViewBindings.findChildViewById(rootView, id);
      if (biggerCallButton == null) {
        break missingId;
      }
      id = R.id.biggerConnectButton;
      com.android.zero.follow_connect.FollowCustomView biggerConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (biggerConnectButton == null) {
        break missingId;
      }
      id = R.id.bioText;
      android.widget.TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }
      id = R.id.blockedUserUI;
      android.view.View blockedUserUI = ViewBindings.findChildViewById(rootView, id);
      if (blockedUserUI == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a real view. Any exception
      // it throws propagates out of this bind unchanged.
      LayoutBlockedUserBinding binding_blockedUserUI = LayoutBlockedUserBinding.bind(blockedUserUI);
      id = R.id.businessAddress;
      android.widget.TextView businessAddress = ViewBindings.findChildViewById(rootView, id);
      if (businessAddress == null) {
        break missingId;
      }
      id = R.id.call_icon;
      android.view.View callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }
      id = R.id.connectButton;
      com.android.zero.follow_connect.FollowCustomView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }
      id = R.id.direction_icon;
      android.view.View directionIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionIcon == null) {
        break missingId;
      }
      id = R.id.editProfile;
      android.view.View editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }
      id = R.id.forwardIcon;
      android.view.View forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }
      id = R.id.isLiveAnimationView;
      com.airbnb.lottie.LottieAnimationView isLiveAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (isLiveAnimationView == null) {
        break missingId;
      }
      id = R.id.liveButton;
      android.view.View liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }
      id = R.id.liveImageFrame;
      android.view.View liveImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveImageFrame == null) {
        break missingId;
      }
      id = R.id.liveJoinImage;
      android.widget.ImageView liveJoinImage = ViewBindings.findChildViewById(rootView, id);
      if (liveJoinImage == null) {
        break missingId;
      }
      id = R.id.liveLayout;
      android.view.View liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }
      id = R.id.liveTopicName;
      android.widget.TextView liveTopicName = ViewBindings.findChildViewById(rootView, id);
      if (liveTopicName == null) {
        break missingId;
      }
      id = R.id.liveUserImage;
      com.android.zero.feed.presentation.views.StoryUserImageView liveUserImage = ViewBindings.findChildViewById(rootView, id);
      if (liveUserImage == null) {
        break missingId;
      }
      id = R.id.liveUserName;
      android.widget.TextView liveUserName = ViewBindings.findChildViewById(rootView, id);
      if (liveUserName == null) {
        break missingId;
      }
      id = R.id.name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.network;
      android.widget.TextView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }
      id = R.id.networkCard;
      android.view.View networkCard = ViewBindings.findChildViewById(rootView, id);
      if (networkCard == null) {
        break missingId;
      }
      id = R.id.profileMyCallLink;
      android.view.View profileMyCallLink = ViewBindings.findChildViewById(rootView, id);
      if (profileMyCallLink == null) {
        break missingId;
      }
      id = R.id.selfProfile;
      android.view.View selfProfile = ViewBindings.findChildViewById(rootView, id);
      if (selfProfile == null) {
        break missingId;
      }
      id = R.id.share_profile;
      android.view.View shareProfile = ViewBindings.findChildViewById(rootView, id);
      if (shareProfile == null) {
        break missingId;
      }
      id = R.id.userImage;
      com.android.zero.feed.presentation.views.StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }
      // Reached only when every required view was found. The root is cast to ConstraintLayout
      // here, and the arguments must match the constructor's order.
      return new FeedItemBinding2((ConstraintLayout) rootView, linearLayout, containerLayout, playerView, footerLayout, badgeFrame, followersButton, likeCountText, portfolioColumn, commentCountText, imageView, descriptionText, textView, followButton, captionText, mediaFrame, textView2, locationText, linearLayout2, textView3, likeAnimation, infoLayout, thumbnailFrame, thumbnailImage, headerLayout, shareCountText, avatarImage, dateText, usernameText, imageView2, timeText, subtitleText, cardContainer, zeroTextView, zeroTextViewBold, textView4, overlayFrame, linearLayout3, constraintLayout, mediaContainer, linearLayout4, expDetailsText, textView5, secondaryAvatar, visitingCard, addressLayout, audioPlayerProfile, biggerButtonLayout, biggerCallButton, biggerConnectButton, bioText, binding_blockedUserUI, businessAddress, callIcon, connectButton, directionIcon, editProfile, forwardIcon, isLiveAnimationView, liveButton, liveImageFrame, liveJoinImage, liveLayout, liveTopicName, liveUserImage, liveUserName, name, network, networkCard, profileMyCallLink, selfProfile, shareProfile, userImage);
    }
    // Turns the numeric id into its resource name. If bioText is missing, the lookups for
    // addressLayout through biggerConnectButton succeed, id is set to R.id.bioText, the null
    // result breaks out, and the message shows a name of the form package:id/bioText.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
