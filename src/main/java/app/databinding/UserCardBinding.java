/*
 * View binding holder for a user card: a ConstraintLayout root with cards, images, text views and
 * a content layout. It has no inflate or bind method, so a caller finds the views and passes them
 * in. The constructor stores the root, the two cards, the photo and user images, the name and
 * status texts and the content layout, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final StoryUserImageView userImage;

  /**
   * The parameter order differs from the field order; photoImage comes before photoCard here.
   * Several ImageView and TextView parameters can be swapped without a compile error, so callers
   * must match them by name.
   */
  public UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avatarCard,
      @NonNull TextView labelText, @NonNull ImageView photoImage, @NonNull CardView photoCard,
      @NonNull StoryUserImageView userImage, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView statusText,
      @NonNull ConstraintLayout contentLayout, @NonNull ZeroTextViewBold titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.photoCard = photoCard;
    this.photoImage = photoImage;
    this.statusText = statusText;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
