/*
 * Abstract data-binding base for a people list row. Its five constructor views are kept as final
 * fields, and each is also kept under a second name. Instances come from inflating the
 * people_list_row layout through ViewDataBinding.inflateInternal, optionally with a binding
 * component. Because the paired fields point to the same view, a change made through either name
 * affects the one view.
 */
package app.databinding;

import com.android.zero.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.android.zero.follow_connect.FollowCustomView;

/**
 * FollowItemBinding: Generated binding class for follow list item layout.
 * Provides access to views in layout without findViewById calls
 */
public abstract class FollowItemBinding2 extends ViewDataBinding {
  /**
   * Assigned once, to 0, in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FollowCustomView followButton;

  @NonNull
  public final ConstraintLayout rvItemRoot;

  @NonNull
  public final ZeroTextViewBold tvTitle;

  @NonNull
  public final ZeroTextViewBold tvUserHandle;

  @NonNull
  public final StoryUserImageView userImg;

  /**
   * The same view as followButton.
   */
  @NonNull
  public final FollowCustomView connectButton;

  /**
   * Holds the view passed as tvTitle, the same object as the tvTitle field.
   */
  @NonNull
  public final ZeroTextViewBold tvOperationBtn;

  /**
   * The same view as userImg.
   */
  @NonNull
  public final StoryUserImageView userImage;

  /**
   * The same view as tvUserHandle.
   */
  @NonNull
  public final ZeroTextViewBold handleText;

  /**
   * The same view as rvItemRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Constructor for building the view binding
   */
  public FollowItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FollowCustomView followButton, ConstraintLayout rvItemRoot, ZeroTextViewBold tvTitle,
      ZeroTextViewBold tvUserHandle, StoryUserImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    // The alias fields are assigned before the primary ones. Order has no effect, since each is a
    // plain reference copy.
    this.rootLayout = rvItemRoot;
    this.handleText = tvUserHandle;
    this.userImage = userImg;
    this.tvOperationBtn = tvTitle;
    this.connectButton = followButton;
    this.followButton = followButton;
    this.rvItemRoot = rvItemRoot;
    this.tvTitle = tvTitle;
    this.tvUserHandle = tvUserHandle;
    this.userImg = userImg;
  }

  @NonNull
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
      // Uses the library's default binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
      // root and attachToRoot are passed through unchanged; the library inflates people_list_row
      // and returns the binding it creates.
      return ViewDataBinding.<FollowItemBinding2>inflateInternal(inflater, R.layout.people_list_row, root, attachToRoot, component);
  }
}
