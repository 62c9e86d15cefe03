/*
 * Concrete data binding for a people list screen that extends GlobalListBinding. It maps the
 * toolbar, back button and list ids to slots 1 to 3, finds them with mapBindings and passes them
 * to the GlobalListBinding constructor. No variables are bound, so mDirtyFlags only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public class PeopleListBinding extends GlobalListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here decide which array index the constructor casts; for example, peopleList at
    // slot 3 becomes the GlobalRecyclerView argument.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivBackButton, 2);
    sViewsWithIds.put(R.id.peopleList, 3);
  }

  /**
   * The initial -1 makes hasPendingBindings true before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public PeopleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4 holds the LinearLayout root at slot 0 plus the three mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // The views are looked up first so they can be handed to the parent constructor.
  private PeopleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the back button (slot 2), the list (slot 3) and the toolbar (slot 1)
    // in that order. The GlobalRecyclerView cast throws if the peopleList view is another class.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (GlobalRecyclerView) bindings[3],
        (Toolbar) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The root is not kept in a field here; after its tag is cleared, it is tagged with this
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the rebind after the flag is set, so hasPendingBindings already reports true when
    // the rebind runs.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any variable id without storing a value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change needs a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only clears the flag.
      mDirtyFlags = 0;
    }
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
}
