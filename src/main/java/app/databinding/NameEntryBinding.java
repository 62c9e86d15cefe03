/*
 * Binds a name entry screen. sViewsWithIds maps five ids to slots 1 to 5, the public constructor
 * gathers a six-slot array with mapBindings, and the private constructor hands the button, text
 * field, top bar and two labels to EditButtonBindingBase. Dirty state lives in mDirtyFlags under
 * the instance lock: invalidateAll sets it and executeBindings clears it without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public class NameEntryBinding extends EditButtonBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        // Resolved through a different R class from the other four ids, using its fully qualified
        // name.
        sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.etName, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public NameEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NameEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to arguments: slot 5 is the button, 4 the EditText, 1 the top bar, 3 the
        // semibold subtitle and 2 the bold title. Slot 0 is the ConstraintLayout root.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[5],
                (EditText) bindings[4],
                (View) bindings[1],
                (ZeroTextViewSemiBold) bindings[3],
                (ZeroTextViewBold) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and value without storing anything, because executeBindings reads
     * no variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
