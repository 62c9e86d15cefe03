/*
 * Abstract data-binding holder for a row layout. Its constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps views in five final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public abstract class LoadingRowBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Fields are filled by position, not by parameter name. contentLayout takes the first view
   * argument, titleText the 2nd, loadingBar the 4th (the ProgressBar), subtitleText the 5th and
   * dividerView the 6th.
   */
  public LoadingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView imageView, TextView rightText, ProgressBar titleText,
      TextView arrowIcon, View bodyEdittext, ZeroTextViewSemiBold ctaTitle,
      ZeroTextViewBold postTextRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = imageView;
    this.loadingBar = titleText;
    this.subtitleText = arrowIcon;
    this.dividerView = bodyEdittext;
  }
}
