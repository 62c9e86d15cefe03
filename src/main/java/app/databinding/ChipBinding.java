package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * View binding for a chip item. rootLayout is accepted by the constructor but not stored.
 */
public final class ChipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Chip chip;

  public ChipBinding(@NonNull FrameLayout rootView, @NonNull Chip chip,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The frame layout passed in is the root view handed back to callers.
    return rootView;
  }
}
