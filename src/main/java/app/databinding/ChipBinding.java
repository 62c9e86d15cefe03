/*
 * View binding for a chip layout. inflate creates the view tree, bind looks up the chip by id and
 * wraps the FrameLayout root, and getRoot returns that root.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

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
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand below, so the returned
    // binding always wraps the inflated view, not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.map_post_media_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when no such child exists; that null is passed on as is.
    Chip chip = ViewBindings.findChildViewById(rootView, R.id.chip);
    FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
    // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
    return new ChipBinding((FrameLayout) rootView, chip, rootLayout);
  }
}
