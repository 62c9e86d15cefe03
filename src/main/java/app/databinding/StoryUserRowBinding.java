package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Holds direct references to the row's views; several constructor arguments are accepted but not
 * kept, so only the fields below can be reached from this binding.
 */
public final class StoryUserRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StoryUserImageView userImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View divider;

  public StoryUserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull StoryUserImageView userImageView,
      @NonNull LinearLayout containerView, @NonNull LinearLayout primaryTextColumnView,
      @NonNull TextView titleView, @NonNull ConstraintLayout titleRowView,
      @NonNull SwitchCompat toggleView, @NonNull RelativeLayout subtitleRowView,
      @NonNull ZeroTextViewBold secondaryTextView, @NonNull TextView primaryTextView,
      @NonNull TextView subtitleView, @NonNull TextView subtitleCountView, @NonNull View dividerView) {
    this.root = rootView;
    this.userImage = userImageView;
    // The container field is filled from primaryTextColumnView, not containerView, and content
    // from titleRowView, not contentView.
    this.container = primaryTextColumnView;
    this.title = titleView;
    this.content = titleRowView;
    this.toggle = toggleView;
    this.primaryText = primaryTextView;
    // secondaryText is the subtitle view; the secondaryTextView argument is not stored.
    this.secondaryText = subtitleView;
    this.divider = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
