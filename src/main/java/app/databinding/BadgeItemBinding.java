package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

/**
 * Plain holder for the badge item's views; each argument is stored unchanged and getRoot returns
 * the ConstraintLayout root.
 */
public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZeroTextViewBold titleText;

  @NonNull
  public final ZeroTextViewSemiBold subtitleText;

  public BadgeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout containerView, @NonNull ZeroTextViewBold titleTextView,
      @NonNull ZeroTextViewSemiBold subtitleTextView) {
    this.root = rootView;
    this.icon = iconView;
    this.container = containerView;
    this.titleText = titleTextView;
    this.subtitleText = subtitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
