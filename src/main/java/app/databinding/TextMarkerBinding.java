/*
 * Binds a ConstraintLayout-rooted layout with one child found by id, text_marker, to
 * ConstraintBaseBinding. It passes the root (slot 0) and that child as a plain View (slot 1), and
 * mapBindings is asked for two slots to match. There are no variables, so dirtyFlags only tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.zero.R;

public class TextMarkerBinding extends ConstraintBaseBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.text_marker, 1);
    }

    public long dirtyFlags = -1;

    public TextMarkerBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));

    }

    private TextMarkerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The child is cast only to View, so any view type works at text_marker; the root must be
        // a ConstraintLayout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
