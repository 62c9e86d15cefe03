/*
 * Plain holder for a LinearLayout root with a ZeroTextView, an ImageView and a TextView; it offers
 * no inflate or bind, so whoever constructs it must find the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;

public final class LinearTextImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZeroTextView qrText;

  @NonNull
  public final ImageView qrvector;

  @NonNull
  public final TextView qrticker;

  /**
   * Stores the four views as given, with no null checks.
   */
  public LinearTextImageBinding(@NonNull LinearLayout rootView, @NonNull ZeroTextView qrText,
      @NonNull ImageView qrvector, @NonNull TextView qrticker) {
    this.rootView = rootView;
    this.qrText = qrText;
    this.qrvector = qrvector;
    this.qrticker = qrticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
