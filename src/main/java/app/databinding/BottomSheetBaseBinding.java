/*
 * Abstract data-binding base for a bottom sheet layout that keeps one view reference, the
 * separator, and hands the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBaseBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  public BottomSheetBaseBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.LinearLayout containerLinearLayout
      , android.view.View separatorView
      , com.android.zero.common.views.ZeroTextView titleBottomSheet
  ) {
    super(bindingComponent, root, localFieldCount);
    this.separatorView = separatorView;
  }
}
