/*
 * Concrete data binding for the update-logs dialog layout, built on UpdateLogsBindingBase.
 * mapBindings fills a 9-slot array from eight VIEW_IDS entries (five radio buttons, two text views
 * and a progress bar) plus the root FrameLayout at slot 0, and the private constructor casts them
 * into the base's order. The binding has no variables, so dirtyFlags alone tracks pending work
 * between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class UpdateLogsBinding extends UpdateLogsBindingBase  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot numbers here decide the array index each view lands in, and the casts below rely on
        // them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.allTime, 1);
        VIEW_IDS.put(R.id.hrs8, 2);
        VIEW_IDS.put(R.id.hrs24, 3);
        VIEW_IDS.put(R.id.days7, 4);
        VIEW_IDS.put(R.id.neverShow, 5);
        VIEW_IDS.put(R.id.updateLogs, 6);
        VIEW_IDS.put(R.id.logsOkButton, 7);
        VIEW_IDS.put(R.id.updateLogsPB, 8);
    }

    public long dirtyFlags = -1L;
    public UpdateLogsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, null, VIEW_IDS));
    }
    private UpdateLogsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        // The base wants radio buttons allTime, days7, hrs24 and hrs8 in that order, so slots 1,
        // 4, 3 and 2 are passed, followed by logsOkButton (7), neverShow (5), updateLogs (6) and
        // updateLogsPB (8).
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[8]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // This binding becomes the root tag only after the plain tag is cleared; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so any id is accepted and dropped.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the entire binding pass.
            this.dirtyFlags = 0;
        }
    }
    }
