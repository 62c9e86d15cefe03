/*
 * Concrete data binding for the tabs screen. Four child ids map to slots 1 to 4, mapBindings
 * returns them with the ConstraintLayout root at slot 0, and the private constructor casts them
 * for AbstractTabsBinding. Since nothing is bound, the flag methods only mark and clear a pending
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.R;
import com.android.zero.common.views.GenericErrorView;
import com.android.zero.common.views.ZeroTextViewMedium;

public class TabsBinding extends AbstractTabsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // rvTabs takes slot 1 here but is the last view argument to the superclass.
    sViewsWithIds.put(R.id.rvTabs, 1);
    sViewsWithIds.put(R.id.flContainer, 2);
    sViewsWithIds.put(R.id.genericErrorView, 3);
    sViewsWithIds.put(R.id.noResults, 4);
  }

  /**
   * Non-zero from the start, so a freshly built binding counts as pending.
   */
  public long mDirtyFlags = -1L;

  public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four mapped ids; a slot value of 5 or more would not fit this array.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are looked up first so they can be handed to the parent constructor.
  private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts slots 2, 3, 4 and 1 to match AbstractTabsBinding's parameter order: flContainer,
    // genericErrorView, noResults, rvTabs.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2],
        (GenericErrorView) bindings[3], (ZeroTextViewMedium) bindings[4],
        (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, so the root then carries this binding instead.
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for every id; nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since no local field is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to zero makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
