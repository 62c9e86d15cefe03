/*
 * Holds the views of a story list item: the root ConstraintLayout, a second ConstraintLayout
 * field, title and subtitle TextViews, and a StoryUserImageView. The only constructor stores each
 * argument as passed, and getRoot returns rootView, not rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StoryUserImageView userImage;

  public StoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoryUserImageView userImage, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
