package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.android.zero.creation.ui.CloseMediaView;

/**
 * The bottomSquareGuideLine argument is taken but not stored, so the guideline is not reachable
 * from this binding.
 */
public final class MediaCloseButtonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CloseMediaView closeTopView;

  @NonNull
  public final CloseMediaView closeCenterView;

  @NonNull
  public final CloseMediaView closeBottomView;

  /**
   * All three close views are required non-null; they are stored as given with no lookup or check.
   */
  public MediaCloseButtonsBinding(@NonNull View rootView, @NonNull Guideline bottomSquareGuideLine,
      @NonNull CloseMediaView closeTopView, @NonNull CloseMediaView closeCenterView,
      @NonNull CloseMediaView closeBottomView) {
    this.rootView = rootView;
    this.closeTopView = closeTopView;
    this.closeCenterView = closeCenterView;
    this.closeBottomView = closeBottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
