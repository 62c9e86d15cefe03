package app.databinding;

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

/**
 * Only ten of the eighteen constructor arguments are kept; rootView2, frameLayoutView, toastHoster
 * and the about, share and help views are dropped.
 */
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

  public MainActivityBinding2(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull ConstraintLayout containerView,
      @NonNull TextView captionView, @NonNull BottomNavigationView bottomNavView,
      @NonNull ConstraintLayout rootView2, @NonNull ViewPager2 pagerView,
      @NonNull FrameLayout frameLayoutView, @NonNull FrameLayout toastHoster,
      @NonNull ImageView aboutIcon, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout shareLayout, @NonNull TextView badgeView, @NonNull TextView shareText,
      @NonNull FrameLayout helpLayout, @NonNull View dividerView,
      @NonNull StoryUserImageView userImageView) {
    this.root = rootView;
    this.icon = iconView;
    this.label = labelView;
    this.container = containerView;
    this.caption = captionView;
    this.bottomNav = bottomNavView;
    this.pager = pagerView;
    this.badge = badgeView;
    this.divider = dividerView;
    // avatar is filled from userImageView; the field and argument names differ.
    this.avatar = userImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
