/*
 * Locates the views of a feed or comment item under a root view and keeps them in final fields for
 * direct access. inflate adds the comment_widget_view layout to a parent and binds that parent.
 * bind does the lookups: a first group of views is taken without checks, and a second group is
 * required, where the first missing view aborts with a NullPointerException naming its resource.
 * The constructor only stores what bind found, and getRoot hands back the view bind was given.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.creation.ui.StaggeredMediaView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Fields with similar names, such as commentsList and commentList, or avatar and userImage, come
 * from different view ids and are not interchangeable.
 */
public final class FeedItemBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent ViewGroup, not the inflated layout's
   * own root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final StoryUserImageView avatar;

  @NonNull
  public final ZeroTextView captionText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ZeroTextView commentCount;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ZeroTextView likeCount;

  @NonNull
  public final StaggeredMediaView mediaView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ZeroTextView nameText;

  @NonNull
  public final View overlay;

  @NonNull
  public final ZeroTextView shareText;

  @NonNull
  public final ZeroTextView timeText;

  @NonNull
  public final ZeroTextViewBold usernameText;

  @NonNull
  public final ZeroTextView viewCount;

  /**
   * videoPlayer and audioPlayer share the ExtendedExoPlayerView type but come from different ids,
   * and only audioPlayer is checked in bind.
   */
  @NonNull
  public final ExtendedExoPlayerView videoPlayer;

  @NonNull
  public final com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayer;

  @NonNull
  public final android.view.View commentBg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentList;

  @NonNull
  public final android.widget.TextView commentText;

  @NonNull
  public final android.widget.TextView loadMore;

  @NonNull
  public final android.view.View replyAction;

  @NonNull
  public final android.widget.TextView upvoteCount;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.ImageView menuOption;

  @NonNull
  public final android.view.View contentContainer;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView userImage;

  @NonNull
  public final android.widget.TextView created;

  @NonNull
  public final android.widget.TextView commentLocation;

  @NonNull
  public final android.view.View dot;

  @NonNull
  public final com.android.zero.creation.ui.StaggeredMediaView mediaImage;

  @NonNull
  public final android.view.View cvMediaImage;

  @NonNull
  public final android.widget.TextView loadPrevious;

  @NonNull
  public final android.widget.TextView upvoteCountView;

  @NonNull
  public final android.widget.ImageView upvoteIcon;

  /**
   * Argument order must match the call at the end of bind exactly; many parameters share a type,
   * so a swapped pair would still compile.
   */
  public FeedItemBinding(@NonNull View rootView, @NonNull ExtendedExoPlayerView videoPlayer,
      @NonNull View header, @NonNull RecyclerView commentsList,
      @NonNull ZeroTextView captionText, @NonNull ZeroTextView commentCount,
      @NonNull ConstraintLayout container, @NonNull ZeroTextView likeCount,
      @NonNull CardView cardView, @NonNull View overlay, @NonNull LinearLayout infoRow,
      @NonNull ZeroTextView nameText, @NonNull ZeroTextView shareText,
      @NonNull StaggeredMediaView mediaView, @NonNull ImageView likeIcon,
      @NonNull LinearLayout actionsRow, @NonNull ImageView playIcon,
      @NonNull ZeroTextView timeText, @NonNull ZeroTextView viewCount,
      @NonNull ImageView moreIcon, @NonNull LinearLayout footerRow,
      @NonNull StoryUserImageView avatar, @NonNull ZeroTextViewBold usernameText,
      @NonNull com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayer,
      @NonNull android.view.View commentBg,
      @NonNull androidx.recyclerview.widget.RecyclerView commentList,
      @NonNull android.widget.TextView commentText,
      @NonNull android.widget.TextView loadMore,
      @NonNull android.view.View replyAction,
      @NonNull android.widget.TextView upvoteCount,
      @NonNull android.widget.TextView userName,
      @NonNull android.widget.ImageView menuOption,
      @NonNull android.view.View contentContainer,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView userImage,
      @NonNull android.widget.TextView created,
      @NonNull android.widget.TextView commentLocation,
      @NonNull android.view.View dot,
      @NonNull com.android.zero.creation.ui.StaggeredMediaView mediaImage,
      @NonNull android.view.View cvMediaImage,
      @NonNull android.widget.TextView loadPrevious,
      @NonNull android.widget.TextView upvoteCountView,
      @NonNull android.widget.ImageView upvoteIcon) {
    // Assignment order has no effect here, since each final field is set exactly once from its
    // parameter.
    this.menuOption = menuOption;
    this.contentContainer = contentContainer;
    this.userImage = userImage;
    this.created = created;
    this.commentLocation = commentLocation;
    this.dot = dot;
    this.mediaImage = mediaImage;
    this.cvMediaImage = cvMediaImage;
    this.loadPrevious = loadPrevious;
    this.upvoteCountView = upvoteCountView;
    this.upvoteIcon = upvoteIcon;
    this.audioPlayer = audioPlayer;
    this.commentBg = commentBg;
    this.commentList = commentList;
    this.commentText = commentText;
    this.loadMore = loadMore;
    this.replyAction = replyAction;
    this.upvoteCount = upvoteCount;
    this.userName = userName;
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.header = header;
    this.commentsList = commentsList;
    this.captionText = captionText;
    this.commentCount = commentCount;
    this.container = container;
    this.likeCount = likeCount;
    this.cardView = cardView;
    this.overlay = overlay;
    this.nameText = nameText;
    this.shareText = shareText;
    this.mediaView = mediaView;
    this.likeIcon = likeIcon;
    this.actionsRow = actionsRow;
    this.timeText = timeText;
    this.viewCount = viewCount;
    this.moreIcon = moreIcon;
    this.avatar = avatar;
    this.usernameText = usernameText;
  }

  /**
   * Returns the view bind received; after inflate that is the parent that was passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates comment_widget_view and attaches it to parent, because LayoutInflater.inflate with a
   * non-null root adds the new views to that root. It then binds parent itself, so the lookups
   * also search any children parent already had.
   */
  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed: with a non-null root, inflate returns that same root, which
    // bind receives directly.
    inflater.inflate(R.layout.comment_widget_view, parent);
    return bind(parent);
  }

  /**
   * rootView must be a ViewGroup containing the required ids. ViewBindings.findChildViewById
   * searches the subtrees of rootView's children, not rootView itself, and returns null when
   * rootView has no children to search.
   */
  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first required view
    // that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // completing the block always returns.
    missingId: {
      // These 22 lookups, down to usernameText, are not tested for null; whatever
      // findChildViewById returns is passed to the constructor unchanged.
      ExtendedExoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, R.id.commentsList);
      ZeroTextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      ZeroTextView commentCount = ViewBindings.findChildViewById(rootView, R.id.commentCount);
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      ZeroTextView likeCount = ViewBindings.findChildViewById(rootView, R.id.likeCount);
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, R.id.infoRow);
      ZeroTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      ZeroTextView shareText = ViewBindings.findChildViewById(rootView, R.id.shareText);
      StaggeredMediaView mediaView = ViewBindings.findChildViewById(rootView, R.id.mediaView);
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, R.id.likeIcon);
      LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, R.id.actionsRow);
      ImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.playIcon);
      ZeroTextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
      ZeroTextView viewCount = ViewBindings.findChildViewById(rootView, R.id.viewCount);
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.moreIcon);
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, R.id.footerRow);
      StoryUserImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      ZeroTextViewBold usernameText = ViewBindings.findChildViewById(rootView, R.id.usernameText);
      // From here on each view is required: id is set before the lookup, and a null result breaks
      // out at once, so later ids are never searched.
      id = R.id.audioPlayer;
      com.android.zero.creation.ui.ExtendedExoPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }
      id = R.id.commentBg;
      android.view.View commentBg = ViewBindings.findChildViewById(rootView, id);
      // Example: if audioPlayer is present but commentBg is not, this break leaves id equal to
      // R.id.commentBg, and the error message names that resource.
      if (commentBg == null) {
        break missingId;
      }
      id = R.id.commentList;
      androidx.recyclerview.widget.RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }
      id = R.id.commentText;
      android.widget.TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }
      id = R.id.loadMore;
      android.widget.TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }
      id = R.id.replyAction;
      android.view.View replyAction = ViewBindings.findChildViewById(rootView, id);
      if (replyAction == null) {
        break missingId;
      }
      id = R.id.upvoteCount;
      android.widget.TextView upvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (upvoteCount == null) {
        break missingId;
      }
      id = R.id.userName;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.menuOption;
      android.widget.ImageView menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      android.view.View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.userImage;
      com.android.zero.feed.presentation.views.StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }
      id = R.id.created;
      android.widget.TextView created = ViewBindings.findChildViewById(rootView, id);
      if (created == null) {
        break missingId;
      }
      id = R.id.commentLocation;
      android.widget.TextView commentLocation = ViewBindings.findChildViewById(rootView, id);
      if (commentLocation == null) {
        break missingId;
      }
      id = R.id.dot;
      android.view.View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }
      id = R.id.mediaImage;
      com.android.zero.creation.ui.StaggeredMediaView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }
      id = R.id.cvMediaImage;
      android.view.View cvMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaImage == null) {
        break missingId;
      }
      id = R.id.loadPrevious;
      android.widget.TextView loadPrevious = ViewBindings.findChildViewById(rootView, id);
      if (loadPrevious == null) {
        break missingId;
      }
      id = R.id.upvoteCountView;
      android.widget.TextView upvoteCountView = ViewBindings.findChildViewById(rootView, id);
      if (upvoteCountView == null) {
        break missingId;
      }
      id = R.id.upvoteIcon;
      android.widget.ImageView upvoteIcon = ViewBindings.findChildViewById(rootView, id);
      // upvoteIcon is the last required view; passing this check means every required lookup
      // returned a view.
      if (upvoteIcon == null) {
        break missingId;
      }
      // Reached only when all 19 required lookups succeeded; the arguments follow the
      // constructor's parameter order.
      return new FeedItemBinding(rootView, videoPlayer, header, commentsList, captionText, commentCount, container, likeCount, cardView, overlay, infoRow, nameText, shareText, mediaView, likeIcon, actionsRow, playIcon, timeText, viewCount, moreIcon, footerRow, avatar, usernameText, audioPlayer, commentBg, commentList, commentText, loadMore, replyAction, upvoteCount, userName, menuOption, contentContainer, userImage, created, commentLocation, dot, mediaImage, cvMediaImage, loadPrevious, upvoteCountView, upvoteIcon);
    }
    // Converts the saved id into its full resource name through rootView's Resources, so the
    // message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing layout view surfaces the same way as a null
    // parent does in inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
