/*
 * Concrete binding for the friend search layout, with no variables. The public constructor maps
 * seven id'd views into an eight-slot array, with the ConstraintLayout root at slot 0, and the
 * private one casts the slots for the base. One dirty-flag word records whether a rebind is
 * pending.
 */
package app.databinding;

import android.view.View;

public class SearchFriendsBinding extends SearchFriendsBaseBinding {
  @androidx.annotation.Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.android.zero.R.id.tvHeading, 1);
    sViewsWithIds.put(com.android.zero.R.id.vDivider, 2);
    sViewsWithIds.put(com.android.zero.R.id.ivBackButton, 3);
    sViewsWithIds.put(com.android.zero.R.id.etSearchBar, 4);
    sViewsWithIds.put(com.android.zero.R.id.aboutTab, 5);
    sViewsWithIds.put(com.android.zero.R.id.rvFriendList, 6);
    sViewsWithIds.put(com.android.zero.R.id.flError, 7);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, and
   * executeBindings resets it to 0, the only value for which hasPendingBindings returns false.
   */
  public long mDirtyFlags = -1L;

  public SearchFriendsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SearchFriendsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the base constructor's order, not slot order: slot 5 (aboutTab) first,
    // then slots 4, 7, 3, 6, 1 and 2.
    super(bindingComponent, root, 0
        , (com.android.zero.common.views.ZeroTextView) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.android.zero.common.views.ZeroTextViewBold) bindings[1]
        , (android.view.View) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    // Stores nothing and returns true for every variable id.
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
