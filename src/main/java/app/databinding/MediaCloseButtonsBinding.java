/*
 * View binding for a layout with three CloseMediaView tiles. bind looks each one up by id, fails
 * on the first that is absent, and passes them to the constructor, which stores them with the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.android.zero.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.android.zero.creation.ui.CloseMediaView;

public final class MediaCloseButtonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CloseMediaView firstImage;

  @NonNull
  public final CloseMediaView secondImage;

  @NonNull
  public final CloseMediaView thirdImage;

  /**
   * The three close views map in order to firstImage, secondImage and thirdImage.
   */
  public MediaCloseButtonsBinding(@NonNull View rootView, @NonNull Guideline bottomSquareGuideLine,
      @NonNull CloseMediaView closeTopView, @NonNull CloseMediaView closeCenterView,
      @NonNull CloseMediaView closeBottomView) {
    this.rootView = rootView;
    this.firstImage = closeTopView;
    this.secondImage = closeCenterView;
    this.thirdImage = closeBottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up three_image_view's tiles; throws naming the first missing id. The layout has no
   * guideline, and the constructor does not keep one, so none is passed.
   */
  @NonNull
  public static MediaCloseButtonsBinding bind(@NonNull View rootView) {
    // The order of ids fixes the order of views, so views[0..2] become the first, second and third
    // tile. For example, if secondImage is missing, the loop throws at i = 1 and thirdImage is
    // never looked up.
    int[] ids = {R.id.firstImage, R.id.secondImage, R.id.thirdImage};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new MediaCloseButtonsBinding(rootView, null, (CloseMediaView) views[0],
        (CloseMediaView) views[1], (CloseMediaView) views[2]);
  }
}
