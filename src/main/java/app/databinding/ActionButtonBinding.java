package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

/**
 * ActionButtonBinding: Generated binding class for an action button layout.
 * Provides access to views in layout without findViewById calls
 */
public final class ActionButtonBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is separate from actionButtonContainer.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ZeroTextViewBold tvText;

  /**
   * Constructor for building the view binding
   */
  public ActionButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ZeroTextViewBold tvText, @NonNull FrameLayout actionButtonContainer) {
    // The parameter order differs from the field order; the container comes last.
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.actionButtonContainer = actionButtonContainer;
  }

  /**
   * Returns the outer FrameLayout, not the inner container.
   */
  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
