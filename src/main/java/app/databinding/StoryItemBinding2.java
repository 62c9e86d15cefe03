/*
 * Holds references to a story row's views, passed in already located. Two ConstraintLayouts, a
 * LinearLayout container, a title, a user image and a divider are kept in final fields, and
 * getRoot returns the outer ConstraintLayout given first to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final StoryUserImageView userImage;

  @NonNull
  public final View divider;

  /**
   * The constructor performs no lookups or null checks, so each field is exactly the view the
   * caller passed for it.
   */
  public StoryItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout containerView,
      @NonNull TextView titleView, @NonNull StoryUserImageView userImageView,
      @NonNull View dividerView, @NonNull ImageView chevronView,
      @NonNull ZeroTextViewMedium subtitleView) {
    this.root = rootView;
    this.content = contentView;
    this.container = containerView;
    this.title = titleView;
    this.userImage = userImageView;
    this.divider = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
