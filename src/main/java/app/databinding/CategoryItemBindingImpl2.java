/*
 * Binds a category item layout that holds one text view and declares no variables. The public
 * constructor maps tagged views into a two-slot array. The private constructor passes the text
 * view and the root RelativeLayout to RelativeItemBinding and clears the root's binding tag. It
 * then requests the first bind pass through invalidateAll. dirtyFlags, shared by the three
 * lifecycle methods under one lock, is the only state.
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
 * CategoryItemBindingImpl: Implementation of RelativeItemBinding for category item.
 */
public class CategoryItemBindingImpl2 extends RelativeItemBinding {
    
    /**
     * Only category_tv is mapped, at index 1; the root takes slot 0.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, becomes 1 in invalidateAll and 0 in executeBindings; any nonzero value counts
     * as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.category_tv, 1);
    }

    /**
     * CategoryItemBindingImpl: Constructor for implementation.
     */
    public CategoryItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: 0 for the root and 1 for category_tv.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexes));
    }

    /**
     * CategoryItemBindingImpl: Private constructor taking the mapped views.
     */
    private CategoryItemBindingImpl2(
            @Nullable DataBindingComponent bindingComponent, 
            @NonNull View root,
            @NonNull Object[] bindings) {
        // bindings[0], the root RelativeLayout, goes to the superclass as a view field. Its tag is
        // also cleared just below.
        super(bindingComponent, root, 0
            , (com.android.zero.common.views.ZeroTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the rebind it requests sees every view assigned.
        invalidateAll();
    }

    /**
     * CategoryItemBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(CategoryItemBindingImpl2.this) {
            // Lock on the instance, the same lock used by hasPendingBindings and invalidateAll.
            dirtyFlags = 0L;
        }
    }

    /**
     * CategoryItemBindingImpl: Check for pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(CategoryItemBindingImpl2.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * CategoryItemBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(CategoryItemBindingImpl2.this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * CategoryItemBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    /**
     * CategoryItemBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }
}
