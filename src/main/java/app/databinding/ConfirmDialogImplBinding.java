/*
 * Concrete binding for the two-button layout, holding no bound variables. The public constructor
 * has mapBindings collect the root and four views into an array, and the private constructor casts
 * them into the base class fields. The dirty-flag methods only track whether a rebind is pending,
 * since executeBindings has no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;

public class ConfirmDialogImplBinding extends ConfirmDialogBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root, which has no entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.subtitle_textview, 1);
        viewIdMap.put(R.id.title_textview, 2);
        viewIdMap.put(R.id.postive_button, 3);
        viewIdMap.put(R.id.negative_button, 4);
    }
    public long dirtyFlags = -1L;

    public ConfirmDialogImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ConfirmDialogImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdMap, so slot 4 (negative_button) becomes negativeButton and slot 3
        // (postive_button) becomes positiveButton. Each cast throws ClassCastException if the
        // layout holds another widget type at that id.
        super(bindingComponent, root, 0,
                (ZeroTextView) bindings[4],
                (ZeroTextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, so setting a variable changes no
        // view.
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
            this.dirtyFlags = 0;
        }
    }
}
