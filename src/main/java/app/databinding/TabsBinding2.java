/*
 * Abstract data-binding base for the onboarding tabs layout. Its views are kept as final fields,
 * and four of them also under a second name. Instances are created by inflating the
 * fragment_on_boarding layout through ViewDataBinding.inflateInternal. Because paired fields are
 * the same object, a change through either name affects one view.
 */
package app.databinding;

import com.android.zero.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.google.android.material.tabs.TabLayout;

/**
 * TabsBinding: Generated binding class for tabs layout.
 * Provides access to views in layout without findViewById calls
 */
public abstract class TabsBinding2 extends ViewDataBinding {
  /**
   * Set once to 0 in the static block.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ZeroTextViewMedium tvTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * The same view as tabViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The same view as tvInfo.
   */
  @NonNull
  public final TextView footerText;

  /**
   * The same view as tvIntro.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * The same view as tvTab.
   */
  @NonNull
  public final ZeroTextViewMedium titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Constructor for building the view binding
   */
  public TabsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ZeroTextViewMedium tvTab, ImageView imgTab, TabLayout tabLayout, TextView tvIntro,
      TextView tvInfo, ViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The aliases are assigned first, and imgTab is not stored. Each assignment copies a
    // reference, so the order has no effect.
    this.titleText = tvTab;
    this.subtitleText = tvIntro;
    this.footerText = tvInfo;
    this.viewPager = tabViewPager;
    this.tvTab = tvTab;
    this.tabLayout = tabLayout;
    this.tvIntro = tvIntro;
    this.tvInfo = tvInfo;
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static TabsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
      // Uses the library's default binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
      // Inflates fragment_on_boarding; root and attachToRoot pass straight to the library.
      return ViewDataBinding.<TabsBinding2>inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, component);
  }
}
