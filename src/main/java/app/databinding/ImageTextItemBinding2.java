/*
 * Holds a ConstraintLayout root and three views of an icon-and-text item, handing the root back
 * through ViewBinding.getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final TextView settingText;

  public ImageTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout about,
      @NonNull ImageView iconSetting, @NonNull TextView settingText) {
    this.rootView = rootView;
    this.about = about;
    this.iconSetting = iconSetting;
    this.settingText = settingText;
  }

  /**
   * Returns rootView, not about, even though both are ConstraintLayout references passed
   * separately.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
