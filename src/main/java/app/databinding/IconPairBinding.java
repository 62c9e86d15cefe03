package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;

/**
 * Binding with a plain View root holding two images.
 */
public final class IconPairBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final ImageView sendValue;

  /**
   * sendName is required but not stored.
   */
  public IconPairBinding(@NonNull View rootView, @NonNull ImageView ivMini,
      @NonNull ZeroTextView sendName, @NonNull ImageView sendValue) {
    this.rootView = rootView;
    this.ivMini = ivMini;
    this.sendValue = sendValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
