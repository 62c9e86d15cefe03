/*
 * Abstract base that passes the binding component, root view and observed-field count on to
 * ViewDataBinding, and keeps final references to a ConstraintLayout root and a divider view
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  public ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
  }
}
