/*
 * Binds a layout holding one data text view and no variables. mapBindings fills two slots: the
 * root ConstraintLayout and tvData. Only tvData is passed to TextItemBinding2; the root is used
 * only to clear its tag. After storing itself on the root, the binding calls invalidateAll. Its
 * dirty flag then drives hasPendingBindings until executeBindings clears it.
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
 * DataItemBindingImpl: Implementation of TextItemBinding2 for a data text item.
 */
public class DataItemBindingImpl extends TextItemBinding2 {
    
    /**
     * tvData is the single mapped child, at index 1.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Initial value -1 counts as pending until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.tvData, 1);
    }

    /**
     * DataItemBindingImpl: Constructor for implementation.
     */
    public DataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot count 2 covers the root (0) and tvData (1).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexes));
    }

    /**
     * DataItemBindingImpl: Private constructor taking the mapped views.
     */
    private DataItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, 
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The root in bindings[0] is not handed to the superclass.
        super(bindingComponent, root, 0
            , (com.android.zero.common.views.ZeroTextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks the library for a bind pass.
        invalidateAll();
    }

    /**
     * DataItemBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(DataItemBindingImpl.this) {
            // Clearing the flag is all the bind pass does, since no view is written.
            dirtyFlags = 0L;
        }
    }

    /**
     * DataItemBindingImpl: Check for pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(DataItemBindingImpl.this) {
            if (dirtyFlags != 0) {
                // Any nonzero flag, including the initial -1, reports pending bindings.
                return true;
            }
        }
        return false;
    }

    /**
     * DataItemBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(DataItemBindingImpl.this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * DataItemBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    /**
     * DataItemBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are tracked.
        return false;
    }
}
