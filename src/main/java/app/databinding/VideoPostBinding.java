/*
 * Collects the views of the story_info_view content into one holder so callers can reach them as
 * fields. inflate inflates that content straight into a required parent and then binds the parent
 * itself, so lookups span the whole parent. bind first gathers views whose absence is tolerated
 * and left as null, then required views, each recording its id before lookup. The first required
 * view that is missing stops bind with a NullPointerException naming its id. The constructor only
 * stores arguments, and the binding holds no other state.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * Every field is final and set once by the constructor, so a binding stays tied to the views it
 * was built from.
 */
public final class VideoPostBinding implements ViewBinding {
  /**
   * Holds exactly the view bind received, typed as a plain View with no cast. After inflate this
   * is the caller's parent, not a view created from story_info_view.
   */
  @NonNull
  public final View rootView;

  /**
   * Optional: bind looks this up without a null check, as it does every field from here through
   * dividerView. Each of those fields is null when the searched tree has no view with its id.
   */
  @NonNull
  public final LinearLayout topContainer;

  /**
   * Optional player from R.id.videoPlayer. audioPlayer shares the type but is required, so only
   * audioPlayer is certain to be set on a returned binding.
   */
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

  /**
   * Optional bold text under R.id.usernameText. userName is a separate, required TextView under
   * R.id.userName.
   */
  @NonNull
  public final ZeroTextViewBold usernameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Optional CommentSuggestionView from R.id.suggestionView. commentSuggestionsView is a
   * different, required view under its own id.
   */
  @NonNull
  public final CommentSuggestionView suggestionView;

  @NonNull
  public final ZeroTextViewMedium likeCountText;

  @NonNull
  public final ZeroTextViewMedium commentCountText;

  /**
   * Optional FollowCustomView. connectButton has the same type and is the last view bind requires.
   */
  @NonNull
  public final FollowCustomView followButton;

  /**
   * Optional LikeCustomView; the required view of this type is customLike.
   */
  @NonNull
  public final LikeCustomView likeButton;

  /**
   * Optional CardView; cvMediaImage is the required CardView.
   */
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

  /**
   * firstAvatar, secondAvatar and thirdAvatar are optional StoryUserImageViews, unlike userImage,
   * which bind requires.
   */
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

  /**
   * Optional, like the other five ZeroTextViewMedium fields (titleText, likeCountText,
   * commentCountText, commentText and followText), all found in the optional block.
   */
  @NonNull
  public final ZeroTextViewMedium captionText;

  @NonNull
  public final TextView viewCountText;

  /**
   * Optional StaggeredMediaView from R.id.mediaView; mediaImage is the required view of this type.
   */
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

  /**
   * dateText and timeText are optional. feedTime, a separate TextView that bind requires, is
   * always present on a returned binding.
   */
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

  /**
   * The last optional field in bind's lookup order. Every field declared after it is required.
   */
  @NonNull
  public final View dividerView;

  /**
   * The first required view. From here through connectButton, bind stops with a
   * NullPointerException when an id is missing, so on any binding bind returns these fields refer
   * to real views.
   */
  @NonNull
  public final com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayer;

  /**
   * bestCommentLl and bestCommentLl1 are two required views under separate ids, as are the pairs
   * commentUserName/commentUserName1 and latestComment/latestComment1. Filling one member of a
   * pair leaves the other unchanged.
   */
  @NonNull
  public final android.view.View bestCommentLl;

  @NonNull
  public final android.view.View bestCommentLl1;

  @NonNull
  public final android.widget.ImageView callImage;

  /**
   * Looked up by the snake_case id call_layout, while callImage and callText use camelCase ids.
   * menuOption is found under menu_option the same way, so a field name does not tell which id it
   * comes from.
   */
  @NonNull
  public final android.view.View callLayout;

  @NonNull
  public final android.widget.TextView callText;

  @NonNull
  public final android.view.View clCommentUserImageGroup;

  @NonNull
  public final android.view.View commentPeopleLayout;

  /**
   * Required, unlike suggestionView of the same type. A layout that drops this id makes bind fail
   * even when suggestionView is present.
   */
  @NonNull
  public final CommentSuggestionView commentSuggestionsView;

  @NonNull
  public final android.widget.TextView commentUserName;

  @NonNull
  public final android.widget.TextView commentUserName1;

  @NonNull
  public final LikeCustomView customLike;

  /**
   * download and downloadProgress are required but typed as plain View, so any widget-specific
   * call needs a cast.
   */
  @NonNull
  public final android.view.View download;

  @NonNull
  public final android.view.View downloadProgress;

  /**
   * ivUserImage1 to ivUserImage3 are typed only as View, so image calls need a cast by the caller.
   * ivUserImageS1 to ivUserImageS3 are already ImageView.
   */
  @NonNull
  public final android.view.View ivUserImage1;

  @NonNull
  public final android.view.View ivUserImage2;

  @NonNull
  public final android.view.View ivUserImage3;

  @NonNull
  public final android.widget.ImageView ivUserImageS1;

  @NonNull
  public final android.widget.ImageView ivUserImageS2;

  @NonNull
  public final android.widget.ImageView ivUserImageS3;

  @NonNull
  public final android.widget.TextView latestComment;

  @NonNull
  public final android.widget.TextView latestComment1;

  @NonNull
  public final android.widget.TextView locationText;

  @NonNull
  public final android.widget.TextView postCategoryLabel;

  /**
   * postSeenInfo, seenInfo and seenUserGroup are all required. postSeenInfo and seenUserGroup are
   * plain Views, while seenInfo is a TextView.
   */
  @NonNull
  public final android.view.View postSeenInfo;

  @NonNull
  public final android.widget.TextView postTitle;

  @NonNull
  public final android.view.View replyLayout;

  @NonNull
  public final android.widget.TextView seeMoreText;

  @NonNull
  public final android.widget.TextView seenInfo;

  @NonNull
  public final android.view.View seenUserGroup;

  @NonNull
  public final android.view.View shareLayout;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView userImage;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.view.View vuDevider;

  @NonNull
  public final android.widget.TextView callAndShareCount;

  @NonNull
  public final android.widget.TextView feedTime;

  @NonNull
  public final android.view.View audioContainer;

  @NonNull
  public final android.widget.ImageView menuOption;

  @NonNull
  public final CardView cvMediaImage;

  /**
   * Required StaggeredMediaView under R.id.mediaImage. bind looks it up right after the required
   * CardView cvMediaImage.
   */
  @NonNull
  public final StaggeredMediaView mediaImage;

  /**
   * The last required lookup in bind, so its absence is reported only after every other required
   * view was found.
   */
  @NonNull
  public final FollowCustomView connectButton;

  /**
   * Takes every view by position and must receive them in exactly the order bind passes them. Two
   * neighbouring arguments of the same type can be swapped without a compile error and would wire
   * the wrong view. No argument is checked here, so only bind enforces the required views.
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
      @NonNull View dividerView,
      @NonNull com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayer,
      @NonNull android.view.View bestCommentLl,
      @NonNull android.view.View bestCommentLl1,
      @NonNull android.widget.ImageView callImage,
      @NonNull android.view.View callLayout,
      @NonNull android.widget.TextView callText,
      @NonNull android.view.View clCommentUserImageGroup,
      @NonNull android.view.View commentPeopleLayout,
      @NonNull CommentSuggestionView commentSuggestionsView,
      @NonNull android.widget.TextView commentUserName,
      @NonNull android.widget.TextView commentUserName1,
      @NonNull LikeCustomView customLike,
      @NonNull android.view.View download,
      @NonNull android.view.View downloadProgress,
      @NonNull android.view.View ivUserImage1,
      @NonNull android.view.View ivUserImage2,
      @NonNull android.view.View ivUserImage3,
      @NonNull android.widget.ImageView ivUserImageS1,
      @NonNull android.widget.ImageView ivUserImageS2,
      @NonNull android.widget.ImageView ivUserImageS3,
      @NonNull android.widget.TextView latestComment,
      @NonNull android.widget.TextView latestComment1,
      @NonNull android.widget.TextView locationText,
      @NonNull android.widget.TextView postCategoryLabel,
      @NonNull android.view.View postSeenInfo,
      @NonNull android.widget.TextView postTitle,
      @NonNull android.view.View replyLayout,
      @NonNull android.widget.TextView seeMoreText,
      @NonNull android.widget.TextView seenInfo,
      @NonNull android.view.View seenUserGroup,
      @NonNull android.view.View shareLayout,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView userImage,
      @NonNull android.widget.TextView userName,
      @NonNull android.view.View vuDevider,
      @NonNull android.widget.TextView callAndShareCount,
      @NonNull android.widget.TextView feedTime,
      @NonNull android.view.View audioContainer,
      @NonNull android.widget.ImageView menuOption,
      @NonNull CardView cvMediaImage,
      @NonNull StaggeredMediaView mediaImage,
      @NonNull FollowCustomView connectButton) {
    this.audioPlayer = audioPlayer;
    this.bestCommentLl = bestCommentLl;
    this.bestCommentLl1 = bestCommentLl1;
    this.callImage = callImage;
    this.callLayout = callLayout;
    this.callText = callText;
    this.clCommentUserImageGroup = clCommentUserImageGroup;
    this.commentPeopleLayout = commentPeopleLayout;
    this.commentSuggestionsView = commentSuggestionsView;
    this.commentUserName = commentUserName;
    this.commentUserName1 = commentUserName1;
    this.customLike = customLike;
    this.download = download;
    this.downloadProgress = downloadProgress;
    this.ivUserImage1 = ivUserImage1;
    this.ivUserImage2 = ivUserImage2;
    this.ivUserImage3 = ivUserImage3;
    this.ivUserImageS1 = ivUserImageS1;
    this.ivUserImageS2 = ivUserImageS2;
    this.ivUserImageS3 = ivUserImageS3;
    this.latestComment = latestComment;
    this.latestComment1 = latestComment1;
    this.locationText = locationText;
    this.postCategoryLabel = postCategoryLabel;
    this.postSeenInfo = postSeenInfo;
    this.postTitle = postTitle;
    this.replyLayout = replyLayout;
    this.seeMoreText = seeMoreText;
    this.seenInfo = seenInfo;
    this.seenUserGroup = seenUserGroup;
    this.shareLayout = shareLayout;
    this.userImage = userImage;
    this.userName = userName;
    this.vuDevider = vuDevider;
    this.callAndShareCount = callAndShareCount;
    this.feedTime = feedTime;
    this.audioContainer = audioContainer;
    this.menuOption = menuOption;
    this.cvMediaImage = cvMediaImage;
    this.mediaImage = mediaImage;
    this.connectButton = connectButton;
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.videoPlayer = videoPlayer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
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

  /**
   * Returns the root bind received, which after inflate is the caller's own parent rather than a
   * newly inflated view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent because the layout content is inflated straight into it. There is no overload
   * without a parent and no attach flag.
   */
  @NonNull
  public static VideoPostBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails before anything is inflated, with the message parent, when no container is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so its return value is not
    // kept. The lookups that follow run against parent.
    inflater.inflate(R.layout.story_info_view, parent);
    // Binds the parent, so every lookup searches the whole parent, including children it held
    // before. Ids must not repeat there, or a lookup may return an earlier view instead of the
    // inflated one.
    return bind(parent);
  }

  /**
   * Resolves each field by searching rootView for its id. The first 52 lookups keep whatever they
   * find, null included. The 41 lookups after them are required, and the first that comes back
   * null ends the labeled block with id still naming it. The constructor is called only when every
   * required view is found.
   */
  @NonNull
  public static VideoPostBinding bind(@NonNull View rootView) {
    // Holds the id of the required lookup in progress. It is read after the block only on a break,
    // and Java's definite-assignment rule holds because each break follows an assignment to id.
    int id;
    // Labeled block that each failed required lookup exits by break. Leaving it is the only way to
    // reach the throw below, and completing it means returning a binding.
    missingId: {
      // Optional lookups come first and have no null checks, so they never cause a failure and
      // their order among themselves has no effect.
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.topContainer);
      ExtendedExoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, R.id.middleContainer);
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottomContainer);
      ZeroTextViewMedium titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, R.id.thumbnailImage);
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, R.id.infoContainer);
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.infoText);
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, R.id.actionContainer);
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      ZeroTextViewBold usernameText = ViewBindings.findChildViewById(rootView, R.id.usernameText);
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      CommentSuggestionView suggestionView = ViewBindings.findChildViewById(rootView, R.id.suggestionView);
      ZeroTextViewMedium likeCountText = ViewBindings.findChildViewById(rootView, R.id.likeCountText);
      ZeroTextViewMedium commentCountText = ViewBindings.findChildViewById(rootView, R.id.commentCountText);
      FollowCustomView followButton = ViewBindings.findChildViewById(rootView, R.id.followButton);
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      LikeCustomView likeButton = ViewBindings.findChildViewById(rootView, R.id.likeButton);
      CardView cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
      TextView shareText = ViewBindings.findChildViewById(rootView, R.id.shareText);
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar);
      FastShareView fastShareView = ViewBindings.findChildViewById(rootView, R.id.fastShareView);
      TextView durationText = ViewBindings.findChildViewById(rootView, R.id.durationText);
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
      View bottomSeparator = ViewBindings.findChildViewById(rootView, R.id.bottomSeparator);
      StoryUserImageView firstAvatar = ViewBindings.findChildViewById(rootView, R.id.firstAvatar);
      StoryUserImageView secondAvatar = ViewBindings.findChildViewById(rootView, R.id.secondAvatar);
      StoryUserImageView thirdAvatar = ViewBindings.findChildViewById(rootView, R.id.thirdAvatar);
      CircleImageView firstCircleAvatar = ViewBindings.findChildViewById(rootView, R.id.firstCircleAvatar);
      CircleImageView secondCircleAvatar = ViewBindings.findChildViewById(rootView, R.id.secondCircleAvatar);
      CircleImageView thirdCircleAvatar = ViewBindings.findChildViewById(rootView, R.id.thirdCircleAvatar);
      ZeroTextView firstNameText = ViewBindings.findChildViewById(rootView, R.id.firstNameText);
      ZeroTextView secondNameText = ViewBindings.findChildViewById(rootView, R.id.secondNameText);
      ZeroTextViewMedium captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      TextView viewCountText = ViewBindings.findChildViewById(rootView, R.id.viewCountText);
      StaggeredMediaView mediaView = ViewBindings.findChildViewById(rootView, R.id.mediaView);
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.shareIcon);
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      ZeroTextViewMedium commentText = ViewBindings.findChildViewById(rootView, R.id.commentText);
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, R.id.commentLayout);
      ZeroTextView hashtagText = ViewBindings.findChildViewById(rootView, R.id.hashtagText);
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
      TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
      ZeroTextViewMedium followText = ViewBindings.findChildViewById(rootView, R.id.followText);
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
      StoryUserImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      ZeroTextViewBold boldTitleText = ViewBindings.findChildViewById(rootView, R.id.boldTitleText);
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
      // id is set before each required lookup, so when the break fires it already names the view
      // just searched for. Assigning it after the lookup would report the previous view instead.
      id = R.id.audioPlayer;
      com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }
      id = R.id.bestCommentLl;
      android.view.View bestCommentLl = ViewBindings.findChildViewById(rootView, id);
      if (bestCommentLl == null) {
        break missingId;
      }
      id = R.id.bestCommentLl1;
      android.view.View bestCommentLl1 = ViewBindings.findChildViewById(rootView, id);
      if (bestCommentLl1 == null) {
        break missingId;
      }
      id = R.id.callImage;
      android.widget.ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }
      id = R.id.call_layout;
      android.view.View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }
      id = R.id.callText;
      android.widget.TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }
      id = R.id.clCommentUserImageGroup;
      android.view.View clCommentUserImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCommentUserImageGroup == null) {
        break missingId;
      }
      id = R.id.commentPeopleLayout;
      android.view.View commentPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentPeopleLayout == null) {
        break missingId;
      }
      id = R.id.commentSuggestionsView;
      CommentSuggestionView commentSuggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (commentSuggestionsView == null) {
        break missingId;
      }
      id = R.id.commentUserName;
      android.widget.TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }
      id = R.id.commentUserName1;
      android.widget.TextView commentUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName1 == null) {
        break missingId;
      }
      id = R.id.customLike;
      LikeCustomView customLike = ViewBindings.findChildViewById(rootView, id);
      if (customLike == null) {
        break missingId;
      }
      id = R.id.download;
      android.view.View download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }
      id = R.id.downloadProgress;
      android.view.View downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      id = R.id.ivUserImage1;
      android.view.View ivUserImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage1 == null) {
        break missingId;
      }
      id = R.id.ivUserImage2;
      android.view.View ivUserImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage2 == null) {
        break missingId;
      }
      id = R.id.ivUserImage3;
      android.view.View ivUserImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage3 == null) {
        break missingId;
      }
      id = R.id.ivUserImageS1;
      android.widget.ImageView ivUserImageS1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageS1 == null) {
        break missingId;
      }
      id = R.id.ivUserImageS2;
      android.widget.ImageView ivUserImageS2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageS2 == null) {
        break missingId;
      }
      id = R.id.ivUserImageS3;
      android.widget.ImageView ivUserImageS3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImageS3 == null) {
        break missingId;
      }
      id = R.id.latestComment;
      android.widget.TextView latestComment = ViewBindings.findChildViewById(rootView, id);
      if (latestComment == null) {
        break missingId;
      }
      id = R.id.latestComment1;
      android.widget.TextView latestComment1 = ViewBindings.findChildViewById(rootView, id);
      if (latestComment1 == null) {
        break missingId;
      }
      id = R.id.locationText;
      android.widget.TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.postCategoryLabel;
      android.widget.TextView postCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (postCategoryLabel == null) {
        break missingId;
      }
      id = R.id.postSeenInfo;
      android.view.View postSeenInfo = ViewBindings.findChildViewById(rootView, id);
      if (postSeenInfo == null) {
        break missingId;
      }
      id = R.id.postTitle;
      android.widget.TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }
      id = R.id.replyLayout;
      android.view.View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      id = R.id.seeMoreText;
      android.widget.TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }
      id = R.id.seenInfo;
      android.widget.TextView seenInfo = ViewBindings.findChildViewById(rootView, id);
      if (seenInfo == null) {
        break missingId;
      }
      id = R.id.seenUserGroup;
      android.view.View seenUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (seenUserGroup == null) {
        break missingId;
      }
      id = R.id.shareLayout;
      android.view.View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      id = R.id.userImage;
      com.android.zero.feed.presentation.views.StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }
      id = R.id.userName;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.vuDevider;
      android.view.View vuDevider = ViewBindings.findChildViewById(rootView, id);
      if (vuDevider == null) {
        break missingId;
      }
      id = R.id.callAndShareCount;
      android.widget.TextView callAndShareCount = ViewBindings.findChildViewById(rootView, id);
      if (callAndShareCount == null) {
        break missingId;
      }
      id = R.id.feedTime;
      android.widget.TextView feedTime = ViewBindings.findChildViewById(rootView, id);
      if (feedTime == null) {
        break missingId;
      }
      id = R.id.audioContainer;
      android.view.View audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }
      id = R.id.menu_option;
      android.widget.ImageView menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }
      id = R.id.cvMediaImage;
      CardView cvMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaImage == null) {
        break missingId;
      }
      id = R.id.mediaImage;
      StaggeredMediaView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }
      id = R.id.connectButton;
      FollowCustomView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }
      // Reached only when every required lookup succeeded. Optional views are passed in as found,
      // possibly null, and rootView goes in as a plain View.
      return new VideoPostBinding(rootView, topContainer, videoPlayer, middleContainer, bottomContainer, titleText, thumbnailImage, infoContainer, infoText, actionContainer, linearLayout, usernameText, contentLayout, suggestionView, likeCountText, commentCountText, followButton, relativeLayout, likeButton, cardContainer, shareText, loadingBar, fastShareView, durationText, linearLayout2, separatorView, bottomSeparator, firstAvatar, secondAvatar, thirdAvatar, firstCircleAvatar, secondCircleAvatar, thirdCircleAvatar, firstNameText, secondNameText, captionText, viewCountText, mediaView, shareIcon, constraintLayout, commentText, commentLayout, hashtagText, barrier, dateText, timeText, followText, footerLayout, imageView, statusText, avatarImage, boldTitleText, dividerView, audioPlayer, bestCommentLl, bestCommentLl1, callImage, callLayout, callText, clCommentUserImageGroup, commentPeopleLayout, commentSuggestionsView, commentUserName, commentUserName1, customLike, download, downloadProgress, ivUserImage1, ivUserImage2, ivUserImage3, ivUserImageS1, ivUserImageS2, ivUserImageS3, latestComment, latestComment1, locationText, postCategoryLabel, postSeenInfo, postTitle, replyLayout, seeMoreText, seenInfo, seenUserGroup, shareLayout, userImage, userName, vuDevider, callAndShareCount, feedTime, audioContainer, menuOption, cvMediaImage, mediaImage, connectButton);
    }
    // Turns the numeric id into its resource name for the message. If seenInfo is absent, every
    // earlier required lookup passes, id holds R.id.seenInfo when the break fires, and the
    // resulting name ends in id/seenInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
