/*
 * Binds the call links screen's layout, which declares no variables. The public constructor has
 * the data binding library map tagged views into an array. The private constructor hands three
 * child views to RefreshRecyclerBinding. Construction ends by marking the binding dirty so one
 * bind pass is requested. After that, dirtyFlags is the only state, shared by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

/**
 * CallLinksBindingImpl: Implementation of RefreshRecyclerBinding for the call links screen.
 */
public class CallLinksBindingImpl extends RefreshRecyclerBinding {

    /**
     * Gives each child view id its slot in the array that mapBindings fills; slot 0 is left for
     * the root layout.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set. invalidateAll sets it to 1 and executeBindings clears it to 0;
     * hasPendingBindings reports any nonzero value as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.myLinkSwipe, 1);
        viewIndexes.put(R.id.myCallLinks, 2);
        viewIndexes.put(R.id.floatingCreateLink, 3);
    }

    /**
     * CallLinksBindingImpl: Constructor for implementation.
     */
    public CallLinksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 is one more than the largest index in viewIndexes (3), so slots 0 to 3
        // all exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    /**
     * CallLinksBindingImpl: Private constructor taking the mapped views.
     */
    private CallLinksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in reverse index order: 3 (floatingCreateLink) first, then 2
        // (myCallLinks), then 1 (myLinkSwipe). The root in slot 0 is not passed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.android.zero.feed.presentation.recycleview.GlobalRecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Runs last, so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * CallLinksBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are written here; clearing the flag is the whole bind pass, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0L;
        }
    }

    /**
     * CallLinksBindingImpl: Check for pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * CallLinksBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * CallLinksBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    /**
     * CallLinksBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

}
