/*
 * Binding for a layout with several root views and a single ZeroTextView. mapBindings scans all
 * the roots into one slot, and the constructor passes roots[0] and that view to
 * SingleTextViewBinding. It then tags every root and sets one pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public class SingleTextBinding extends SingleTextViewBinding  {

    public long dirtyFlags = -1;

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot and two null arguments: no included layouts and no id-to-slot table.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
    }

    // Receives the views already mapped from the layout roots.
    private SingleTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, or roots[0] throws ArrayIndexOutOfBoundsException;
        // the first root becomes the superclass root.
        super(bindingComponent, roots[0], 0, (ZeroTextView) bindings[0]);
        this.contentText.setTag(null);

        // The array overload tags each root with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the single pending bit and requests a rebind; executeBindings clears it without
        // touching any view.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
