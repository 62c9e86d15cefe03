package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.creation.ui.CloseMediaView;

/**
 * Plain view binding for four close views split across two layouts; no rebinding logic.
 */
public final class MediaCloseRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CloseMediaView closeFirstView;

  @NonNull
  public final CloseMediaView closeSecondView;

  @NonNull
  public final CloseMediaView closeThirdView;

  @NonNull
  public final CloseMediaView closeFourthView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Every argument is required non-null and stored unchanged; the root is typed as View, not a
   * layout.
   */
  public MediaCloseRowBinding(@NonNull View rootView, @NonNull CloseMediaView closeFirstView,
      @NonNull CloseMediaView closeSecondView, @NonNull CloseMediaView closeThirdView,
      @NonNull CloseMediaView closeFourthView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.closeFirstView = closeFirstView;
    this.closeSecondView = closeSecondView;
    this.closeThirdView = closeThirdView;
    this.closeFourthView = closeFourthView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
