/*
 * Concrete data binding for the category row. It maps two child ids to slots, looks the views up
 * once with mapBindings and hands them to AbstractCategoryBinding. It binds no variables, so its
 * only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;

public class CategoryBinding extends AbstractCategoryBinding {

  /**
   * Maps a view id to its index in the bindings array; index 0 is left for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.category_icon, 1);
    sViewsWithIds.put(R.id.category_text, 2);
  }

  /**
   * Starts non-zero, so the binding counts as pending from construction until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public CategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds; adding
    // a mapped id needs a larger length.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The views are looked up first so they can be handed to the parent constructor.
  private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ZeroTextView) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to find the root; setRootTag then stores this binding
    // on the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so the flag stays set
    // until then.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
