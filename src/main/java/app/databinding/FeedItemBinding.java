package app.databinding;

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
 * View binding for a feed card. Some constructor parameters, such as infoRow, playIcon and
 * footerRow, are accepted but not stored, so no field exposes them.
 */
public final class FeedItemBinding implements ViewBinding {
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

  @NonNull
  public final ExtendedExoPlayerView videoPlayer;

  /**
   * The parameter order does not follow the field order. Many parameters share the ZeroTextView or
   * LinearLayout type, so a misordered call still compiles and wires the wrong views; match the
   * order exactly.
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
      @NonNull StoryUserImageView avatar, @NonNull ZeroTextViewBold usernameText) {
    // Only the parameters that have a field are assigned. infoRow, playIcon and footerRow are
    // dropped here.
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

  @Override
  @NonNull
  public View getRoot() {
    // Returns a plain View, because the card root is typed only as View.
    return rootView;
  }
}
