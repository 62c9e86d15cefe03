/*
 * View binding for a layout holding two rows of tiles. bind finds four CloseMediaView tiles and
 * two LinearLayout rows by id and stops with an exception naming the first absent id. The
 * constructor stores the six views with the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.android.zero.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.creation.ui.CloseMediaView;

public final class MediaCloseRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CloseMediaView firstImage;

  @NonNull
  public final CloseMediaView secondImage;

  @NonNull
  public final CloseMediaView firstImageV;

  @NonNull
  public final CloseMediaView secondImageV;

  @NonNull
  public final LinearLayout twoImageHorizontal;

  @NonNull
  public final LinearLayout twoImageVertical;

  /**
   * Arguments map in order: the first two close views become firstImage and secondImage, the next
   * two become firstImageV and secondImageV, leftLayout becomes twoImageHorizontal and rightLayout
   * becomes twoImageVertical.
   */
  public MediaCloseRowBinding(@NonNull View rootView, @NonNull CloseMediaView closeFirstView,
      @NonNull CloseMediaView closeSecondView, @NonNull CloseMediaView closeThirdView,
      @NonNull CloseMediaView closeFourthView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.firstImage = closeFirstView;
    this.secondImage = closeSecondView;
    this.firstImageV = closeThirdView;
    this.secondImageV = closeFourthView;
    this.twoImageHorizontal = leftLayout;
    this.twoImageVertical = rightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up two_images_view's tiles and rows; throws naming the first missing id. */
  @NonNull
  public static MediaCloseRowBinding bind(@NonNull View rootView) {
    // Slots 0 to 3 must be CloseMediaView and slots 4 and 5 must be LinearLayout, since the casts
    // below read them by index; reordering this array without the casts gives a
    // ClassCastException.
    int[] ids = {R.id.firstImage, R.id.secondImage, R.id.firstImageV, R.id.secondImageV,
        R.id.twoImageHorizontal, R.id.twoImageVertical};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The check runs inside the loop, so a missing twoImageHorizontal, for example, throws at i
      // = 4 after four successful lookups.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new MediaCloseRowBinding(rootView, (CloseMediaView) views[0], (CloseMediaView) views[1],
        (CloseMediaView) views[2], (CloseMediaView) views[3], (LinearLayout) views[4],
        (LinearLayout) views[5]);
  }
}
