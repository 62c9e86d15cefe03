/*
 * Binds the user call status layout: inflate builds the tree, and bind finds each child before the
 * constructor stores them. Thirteen lookups in bind are optional, while ivUserImage, lnReason and
 * reasonTitle are required and checked in that order. The first one that is absent ends in an
 * exception naming its resource. getRoot returns the top ConstraintLayout.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView ivUserImage;

  @NonNull
  public final android.view.View lnReason;

  @NonNull
  public final android.view.View reasonTitle;

  /**
   * The parameter names do not match the ids their views come from, yet each public field ends up
   * with the view found under the id of the same name. For example, container gets the
   * R.id.container view, content the R.id.content view, primaryText the R.id.primaryText view and
   * secondaryText the R.id.secondaryText view.
   */
  public StoryUserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull StoryUserImageView userImageView,
      @NonNull LinearLayout containerView, @NonNull LinearLayout primaryTextColumnView,
      @NonNull TextView titleView, @NonNull ConstraintLayout titleRowView,
      @NonNull SwitchCompat toggleView, @NonNull RelativeLayout subtitleRowView,
      @NonNull ZeroTextViewBold secondaryTextView, @NonNull TextView primaryTextView,
      @NonNull TextView subtitleView, @NonNull TextView subtitleCountView, @NonNull View dividerView,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView ivUserImage,
      @NonNull android.view.View lnReason,
      @NonNull android.view.View reasonTitle) {
    this.ivUserImage = ivUserImage;
    this.lnReason = lnReason;
    this.reasonTitle = reasonTitle;
    this.root = rootView;
    this.userImage = userImageView;
    this.container = primaryTextColumnView;
    this.title = titleView;
    this.content = titleRowView;
    this.toggle = toggleView;
    this.primaryText = primaryTextView;
    this.secondaryText = subtitleView;
    this.divider = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static StoryUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryUserRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the row layout params derived from the
    // parent but still returns the row itself. The manual addView means attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_call_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryUserRowBinding bind(@NonNull View rootView) {
    // id tracks the required lookup in progress, so after a break it still identifies the view
    // that was missing.
    int id;
    missingId: {
      // contentView and containerView come from R.id.contentView and R.id.containerView, which are
      // different ids from R.id.content and R.id.container used for the content and container
      // fields.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      StoryUserImageView userImageView = ViewBindings.findChildViewById(rootView, R.id.userImage);
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, R.id.containerView);
      LinearLayout primaryTextColumnView = ViewBindings.findChildViewById(rootView, R.id.container);
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title);
      ConstraintLayout titleRowView = ViewBindings.findChildViewById(rootView, R.id.content);
      SwitchCompat toggleView = ViewBindings.findChildViewById(rootView, R.id.toggle);
      RelativeLayout subtitleRowView = ViewBindings.findChildViewById(rootView, R.id.subtitleRowView);
      ZeroTextViewBold secondaryTextView = ViewBindings.findChildViewById(rootView, R.id.secondaryTextView);
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, R.id.primaryText);
      TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.secondaryText);
      TextView subtitleCountView = ViewBindings.findChildViewById(rootView, R.id.subtitleCountView);
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider);
      // Each required lookup breaks out of the labeled block on null. For example, if lnReason is
      // missing, id is R.id.lnReason and reasonTitle is never searched.
      id = R.id.ivUserImage;
      com.android.zero.feed.presentation.views.StoryUserImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }
      id = R.id.lnReason;
      android.view.View lnReason = ViewBindings.findChildViewById(rootView, id);
      if (lnReason == null) {
        break missingId;
      }
      id = R.id.reasonTitle;
      android.view.View reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }
      // This line is reached only when all three required views exist, and the top view must be a
      // ConstraintLayout for the cast.
      return new StoryUserRowBinding((ConstraintLayout) rootView, contentView, userImageView, containerView, primaryTextColumnView, titleView, titleRowView, toggleView, subtitleRowView, secondaryTextView, primaryTextView, subtitleView, subtitleCountView, dividerView, ivUserImage, lnReason, reasonTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
