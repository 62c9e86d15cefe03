/*
 * Binds the home screen layout: inflate creates the view tree, bind finds its children, and the
 * constructor stores them, several under two field names each. bind treats seventeen lookups as
 * optional and three as required: the bottom navigation, the fragment pager and the user image.
 * When any required view is absent, it throws with that view's resource name. getRoot and
 * rootLayout both give the FrameLayout at the top.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView caption;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final StoryUserImageView avatar;

  /** Names the Java dispatchers read: the badge, the in-live strip and its two texts, the root. */
  @NonNull
  public final TextView notificationBadgeCount;

  @NonNull
  public final ConstraintLayout ongoingCallBar;

  @NonNull
  public final TextView callerNameText;

  @NonNull
  public final TextView callStatusText;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BottomNavigationView homeBottomNavView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 homeFragmentPager;

  @NonNull
  public final StoryUserImageView userImage;

  public MainActivityBinding2(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull ConstraintLayout containerView,
      @NonNull TextView captionView, @NonNull BottomNavigationView bottomNavView,
      @NonNull ConstraintLayout rootView2, @NonNull ViewPager2 pagerView,
      @NonNull FrameLayout frameLayoutView, @NonNull FrameLayout toastHoster,
      @NonNull ImageView aboutIcon, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout shareLayout, @NonNull TextView badgeView, @NonNull TextView shareText,
      @NonNull FrameLayout helpLayout, @NonNull View dividerView,
      @NonNull StoryUserImageView userImageView,
      @NonNull BottomNavigationView homeBottomNavView,
      @NonNull androidx.viewpager2.widget.ViewPager2 homeFragmentPager,
      @NonNull StoryUserImageView userImage) {
    // Several fields point at the same view, so a change through either name affects the same
    // widget. badge and notificationBadgeCount share the badge view, container and ongoingCallBar
    // the container, label and callerNameText the label, caption and callStatusText the caption,
    // and root and rootLayout the top FrameLayout.
    this.homeBottomNavView = homeBottomNavView;
    this.homeFragmentPager = homeFragmentPager;
    this.userImage = userImage;
    this.root = rootView;
    this.icon = iconView;
    this.label = labelView;
    this.container = containerView;
    this.caption = captionView;
    this.bottomNav = bottomNavView;
    this.pager = pagerView;
    this.badge = badgeView;
    this.divider = dividerView;
    // avatar is filled from the view found under R.id.avatar, while userImage is the separate
    // required view found under R.id.userImage.
    this.avatar = userImageView;
    this.notificationBadgeCount = badgeView;
    this.ongoingCallBar = containerView;
    this.callerNameText = labelView;
    this.callStatusText = captionView;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the layout params derived from the parent
    // but still returns the inflated root. The manual addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding2 bind(@NonNull View rootView) {
    // id is set just before each required lookup, so when a check breaks out it still names the
    // view that failed.
    int id;
    missingId: {
      // These seventeen lookups are not checked, so the layout may omit any of them without bind
      // throwing.
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon);
      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.label);
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, R.id.container);
      TextView captionView = ViewBindings.findChildViewById(rootView, R.id.caption);
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, R.id.bottomNav);
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, R.id.rootView2);
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, R.id.pager);
      FrameLayout frameLayoutView = ViewBindings.findChildViewById(rootView, R.id.frameLayoutView);
      FrameLayout toastHoster = ViewBindings.findChildViewById(rootView, R.id.toastHoster);
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, R.id.aboutIcon);
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, R.id.aboutLayout);
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, R.id.shareLayout);
      TextView badgeView = ViewBindings.findChildViewById(rootView, R.id.badge);
      TextView shareText = ViewBindings.findChildViewById(rootView, R.id.shareText);
      FrameLayout helpLayout = ViewBindings.findChildViewById(rootView, R.id.helpLayout);
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider);
      StoryUserImageView userImageView = ViewBindings.findChildViewById(rootView, R.id.avatar);
      // Required views are checked in the order bottom navigation, pager, user image. For example,
      // with the pager absent the block is left with id equal to R.id.homeFragmentPager, and the
      // user image is never searched.
      id = R.id.homeBottomNavView;
      BottomNavigationView homeBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavView == null) {
        break missingId;
      }
      id = R.id.homeFragmentPager;
      androidx.viewpager2.widget.ViewPager2 homeFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentPager == null) {
        break missingId;
      }
      id = R.id.userImage;
      StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }
      // The cast requires the inflated top view to be a FrameLayout.
      return new MainActivityBinding2((FrameLayout) rootView, iconView, labelView, containerView, captionView, bottomNavView, rootView2, pagerView, frameLayoutView, toastHoster, aboutIcon, aboutLayout, shareLayout, badgeView, shareText, helpLayout, dividerView, userImageView, homeBottomNavView, homeFragmentPager, userImage);
    }
    // getResourceName gives the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
