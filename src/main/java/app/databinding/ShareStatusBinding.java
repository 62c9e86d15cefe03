/*
 * Concrete binding for a status layout with progress, error and done indicators, buttons, texts
 * and a share view, holding no bound variables. mapBindings gathers the root and thirteen
 * id-mapped views into fourteen slots, and the private constructor casts each slot into
 * ShareStatusBaseBinding's parameter order. The dirty-flag methods only track whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ShareCustomView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewMedium;

public class ShareStatusBinding extends ShareStatusBaseBinding {

    /**
     * Slots 1 to 13 are assigned here; slot 0 is the root and has no id entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottom_sheet_layout, 1);
        viewIdMap.put(R.id.clContainer, 2);
        viewIdMap.put(R.id.status_icon_container, 3);
        viewIdMap.put(R.id.progress_bar, 4);
        viewIdMap.put(R.id.error_icon, 5);
        viewIdMap.put(R.id.status_done, 6);
        viewIdMap.put(R.id.status_message, 7);
        viewIdMap.put(R.id.minimize, 8);
        viewIdMap.put(R.id.try_again, 9);
        viewIdMap.put(R.id.deleteCreation, 10);
        viewIdMap.put(R.id.view_post, 11);
        viewIdMap.put(R.id.share_message, 12);
        viewIdMap.put(R.id.preview_whatsapp_share, 13);
    }
    public long dirtyFlags = -1L;

    public ShareStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private ShareStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order: slot 10 (deleteCreation) is the third argument
        // and slot 13, the share view, is the sixth, so renumbering an id means revising both
        // viewIdMap and these indexes. Two CoordinatorLayouts are involved: slot 1 is the
        // bottom_sheet_layout child and slot 0 is the root.
        super(bindingComponent, root, 0,
                (CoordinatorLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (Button) bindings[10],
                (ImageView) bindings[5],
                (ImageView) bindings[8],
                (ShareCustomView) bindings[13],
                (ProgressBar) bindings[4],
                (ZeroTextViewBold) bindings[12],
                (ImageView) bindings[6],
                (FrameLayout) bindings[3],
                (ZeroTextViewMedium) bindings[7],
                (Button) bindings[9],
                (TextView) bindings[11]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after its plain tag was cleared just above.
        setRootTag(root);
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there are no expressions to recompute.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
