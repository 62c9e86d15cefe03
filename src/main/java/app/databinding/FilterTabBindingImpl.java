/*
 * Binds a filter tab layout that may span several root views and declares no variables. The public
 * constructor maps tagged views across all roots into four slots. The private constructor gives
 * the first root and the icon, text and selected-tab views to FilterTabBinding. It then stores
 * itself on every root and requests a bind pass. dirtyFlags, guarded by the instance lock, is the
 * only state.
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
 * FilterTabBindingImpl: Implementation of FilterTabBinding for filter tabs.
 */
public class FilterTabBindingImpl extends FilterTabBinding {

    /**
     * filter_icon, filter_text and selectedTab take indices 1 to 3; slot 0 is the root
     * LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 at construction; invalidateAll sets 1 and executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.filter_icon, 1);
        viewIndexes.put(R.id.filter_text, 2);
        viewIndexes.put(R.id.selectedTab, 3);
    }

    /**
     * FilterTabBindingImpl: Constructor for implementation.
     */
    public FilterTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks each view in roots; 4 slots cover the root and three children.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, viewIndexes));
    }

    /**
     * FilterTabBindingImpl: Private constructor taking the mapped views.
     */
    private FilterTabBindingImpl(
            @Nullable DataBindingComponent bindingComponent, 
            @NonNull View[] roots, 
            @NonNull Object[] bindings) {
        // Only roots[0] becomes the binding's root view.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (com.android.zero.common.views.ZeroTextViewMedium) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The array form stores the binding on each root, not only the first.
        setRootTag(roots);
        // Runs after the fields are set; it marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    /**
     * FilterTabBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; no view is written.
            dirtyFlags = 0L;
        }
    }

    /**
     * FilterTabBindingImpl: Check for pending bindings.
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
     * FilterTabBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * FilterTabBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id reports success and nothing is stored.
        return true;
    }

    /**
     * FilterTabBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind on field change.
        return false;
    }
}
