package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.android.zero.follow_connect.FollowCustomView;

/**
 * Holds the follow row's views; infoViewView is accepted but not stored, so the info section is
 * not reachable through this binding.
 */
public final class FollowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FollowCustomView followView;

  @NonNull
  public final StoryUserImageView userImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final LinearLayout container;

  public FollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull FollowCustomView followViewView,
      @NonNull StoryUserImageView userImageView, @NonNull TextView nameTextView,
      @NonNull TextView bioTextView, @NonNull LinearLayout containerView,
      @NonNull ConstraintLayout infoViewView) {
    this.root = rootView;
    this.followView = followViewView;
    this.userImage = userImageView;
    this.nameText = nameTextView;
    this.bioText = bioTextView;
    this.container = containerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
