/*
 * Wraps the reaction user item layout. inflate builds the view tree, and bind looks up its
 * children so that one instance holds the follow control, the user images, and the name, bio, time
 * and profile texts. bind lets its first six lookups come back empty but treats five later ones as
 * required, throwing with the missing view's resource name when any of them is absent. getRoot
 * returns the top ConstraintLayout.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.android.zero.follow_connect.FollowCustomView;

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

  @NonNull
  public final android.view.View connectButton;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView ivUserImage;

  @NonNull
  public final android.widget.TextView tvPostTime;

  @NonNull
  public final android.widget.TextView tvProfileName;

  @NonNull
  public final android.view.View userDetails;

  public FollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull FollowCustomView followViewView,
      @NonNull StoryUserImageView userImageView, @NonNull TextView nameTextView,
      @NonNull TextView bioTextView, @NonNull LinearLayout containerView,
      @NonNull ConstraintLayout infoViewView,
      @NonNull android.view.View connectButton,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView ivUserImage,
      @NonNull android.widget.TextView tvPostTime,
      @NonNull android.widget.TextView tvProfileName,
      @NonNull android.view.View userDetails) {
    this.connectButton = connectButton;
    this.ivUserImage = ivUserImage;
    this.tvPostTime = tvPostTime;
    this.tvProfileName = tvProfileName;
    this.userDetails = userDetails;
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

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the row layout params derived from the
    // parent but still returns the row itself. Because of the manual addView, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.reaction_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    // id is set to each required id just before that view is looked up, so after a break it names
    // the first required view that was not found.
    int id;
    missingId: {
      FollowCustomView followViewView = ViewBindings.findChildViewById(rootView, R.id.followView);
      StoryUserImageView userImageView = ViewBindings.findChildViewById(rootView, R.id.userImage);
      TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameText);
      TextView bioTextView = ViewBindings.findChildViewById(rootView, R.id.bioText);
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, R.id.container);
      ConstraintLayout infoViewView = ViewBindings.findChildViewById(rootView, R.id.infoViewView);
      // From here each lookup is checked in the order connectButton, ivUserImage, tvPostTime,
      // tvProfileName, userDetails, and the first null leaves the labeled block and skips the
      // rest. For example, if connectButton exists but ivUserImage does not, id stays
      // R.id.ivUserImage.
      id = R.id.connectButton;
      android.view.View connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }
      id = R.id.ivUserImage;
      com.android.zero.feed.presentation.views.StoryUserImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }
      id = R.id.tvPostTime;
      android.widget.TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }
      id = R.id.tvProfileName;
      android.widget.TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }
      id = R.id.userDetails;
      android.view.View userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }
      // This line is reached only when all five required views exist, and the cast also requires
      // the top view to be a ConstraintLayout.
      return new FollowItemBinding((ConstraintLayout) rootView, followViewView, userImageView, nameTextView, bioTextView, containerView, infoViewView, connectButton, ivUserImage, tvPostTime, tvProfileName, userDetails);
    }
    // getResourceName turns the int id into the readable package:type/entry form for the message.
    // It throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
