/*
 * Binds a language selection row that declares no variables. The public constructor maps four
 * slots: the root ConstraintLayout, the language name, the selection icon and the separator. The
 * private constructor passes them to LanguageItemBinding. It then clears the root's tag, stores
 * the binding on the root and calls invalidateAll. dirtyFlags is read and written under the
 * instance lock.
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
 * LanguageItemBindingImpl: Implementation of LanguageItemBinding for language selection.
 */
public class LanguageItemBindingImpl extends LanguageItemBinding {
    
    /**
     * language_name maps to 1, language_selection_iv to 2 and separator to 3; slot 0 holds the
     * root.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, which hasPendingBindings counts as pending until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.language_name, 1);
        viewIndexes.put(R.id.language_selection_iv, 2);
        viewIndexes.put(R.id.separator, 3);
    }

    /**
     * LanguageItemBindingImpl: Constructor for implementation.
     */
    public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots, one more than the largest mapped index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexes));
    }

    /**
     * LanguageItemBindingImpl: Private constructor taking the mapped views.
     */
    private LanguageItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, 
            @NonNull View root,
            @NonNull Object[] bindings) {
        // All four slots are passed, and the superclass keeps each of them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.android.zero.common.views.ZeroTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
        );
        // rootLayout is the root view from slot 0, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // Lets the library find this binding from the root view.
        setRootTag(root);
        // Must come after the fields are set; it sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    /**
     * LanguageItemBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(LanguageItemBindingImpl.this) {
            // The bind pass writes no views and only clears the flag.
            dirtyFlags = 0L;
        }
    }

    /**
     * LanguageItemBindingImpl: Check for pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(LanguageItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                // Any nonzero value, -1 or 1, means a pass is still pending.
                return true;
            }
        }
        return false;
    }

    /**
     * LanguageItemBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(LanguageItemBindingImpl.this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * LanguageItemBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled; the value is dropped.
        return true;
    }

    /**
     * LanguageItemBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }
}
