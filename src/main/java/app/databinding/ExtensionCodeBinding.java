/*
 * Concrete binding for an extension-code layout with no variables. It maps the ConstraintLayout
 * root and eight child views into a 9-slot array and casts them into LoadingRowBinding's parameter
 * order. It then tags the root and sets one pending flag, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public class ExtensionCodeBinding extends LoadingRowBinding  {


    /**
     * Child ids take slots 1 to 8; slot 0 is the root ConstraintLayout and is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.extensionProgressbar, 4);
        sViewsWithIds.put(R.id.extensionCode, 5);
        sViewsWithIds.put(R.id.extensionCode_validity, 6);
        sViewsWithIds.put(R.id.install_extension, 7);
        sViewsWithIds.put(R.id.copy_link, 8);
    }

    public long dirtyFlags = -1;

    public ExtensionCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root at index 0 plus the eight table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout root.
    private ExtensionCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.copy_link maps to 8, so bindings[8] is cast to LinearLayout and becomes
        // the first view argument. The casts follow LoadingRowBinding's parameter order, not slot
        // order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (TextView) bindings[5],
                (TextView) bindings[6], (ProgressBar) bindings[4], (TextView) bindings[7],
                (View) bindings[1], (ZeroTextViewSemiBold) bindings[3], (ZeroTextViewBold) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass just clears the flag.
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
        synchronized(this) {
            // Sets a single pending bit, 1, under the lock, and then a rebind is requested.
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
        // Every variable id is reported as set, and the value is dropped.
        return true;
    }

}
