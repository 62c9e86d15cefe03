/*
 * Concrete binding for the bottom sheet, with no variables or observed fields. It maps three id'd
 * views plus the FrameLayout root into an array and passes them to the base. A single dirty-flag
 * word, which invalidateAll sets and executeBindings clears, is the only state it tracks.
 */
package app.databinding;

import android.view.View;

public class BottomSheetBinding extends BottomSheetBaseBinding {
  @androidx.annotation.Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
    // count passed to mapBindings is 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.android.zero.R.id.title_bottom_sheet, 1);
    sViewsWithIds.put(com.android.zero.R.id.separator_0, 2);
    sViewsWithIds.put(com.android.zero.R.id.container_linear_layout, 3);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
   * hasPendingBindings reports true while it is non-zero.
   */
  public long mDirtyFlags = -1L;

  public BottomSheetBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (com.android.zero.common.views.ZeroTextView) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
