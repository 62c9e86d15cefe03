/*
 * Holds a root view and a FrameLayout container, both passed in by the caller; getRoot returns the
 * root, which is a separate parameter from the container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final FrameLayout container;

  public FrameContainerBinding(@NonNull View rootView, @NonNull FrameLayout containerView) {
    this.root = rootView;
    this.container = containerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
