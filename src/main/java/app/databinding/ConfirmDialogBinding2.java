/*
 * Connects a confirmation dialog layout to the view fields of DialogBinding. The public
 * constructor has ViewDataBinding.mapBindings walk root and fill a five-slot array: slot 0 is the
 * root and slots 1–4 come from sViewsWithIds. The private constructor casts each slot into
 * DialogBinding's constructor. mDirtyFlags records whether a rebind is pending: invalidateAll sets
 * it and schedules a rebind, hasPendingBindings tests it, and executeBindings only clears it,
 * because no variables or observable fields feed these views.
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
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

public class ConfirmDialogBinding2 extends DialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a rebind is pending; it is read and written under the instance lock.
     */
    public  long mDirtyFlags = -1L;

    static {
        // Slot numbers must agree with the casts in the private constructor. For example, slot 1
        // (subtitle_textview) is cast to ZeroTextViewBold and lands in titleText, while slot 2
        // (title_textview) lands in subtitleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_textview, 1);
        sViewsWithIds.put(R.id.title_textview, 2);
        sViewsWithIds.put(R.id.postive_button, 3);
        sViewsWithIds.put(R.id.negative_button, 4);
    }

    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (ZeroTextView) bindings[4]
            , (ZeroTextView) bindings[3]
            , (FrameLayout) bindings[0]
            , (ZeroTextViewBold) bindings[1]
            , (ZeroTextView) bindings[2]
            );
        dialogRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
