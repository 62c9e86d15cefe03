/*
 * Concrete binding for the fragment_share layout that wires in the included bottom sheet binding
 * and keeps its own dirty state in step with it. mapBindings fills fourteen slots from the include
 * table and the id map. The constructor casts those slots into the parent's fields, registers the
 * included binding and schedules a first rebind. Dirty bit 0x1 records a change reported by the
 * included binding and 0x2 a full invalidation; executeBindings clears both, then runs the
 * included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.zero.BR;
import com.android.zero.R;

public class QrShareLayoutBindingImpl extends QrShareLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 carries one include of fragment_bottom_sheet_share, whose binding
        // goes into slot 3; fourteen is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
            , new String[] {"fragment_bottom_sheet_share"}
            , new int[] {3}
            , new int[] {R.layout.fragment_bottom_sheet_share});
        // These ids fill slots 2 and 4 to 13; slots 0 and 1 are not in this map and are the two
        // ConstraintLayouts cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.fxn.pix.R.id.back, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.qrCodeCV, 7);
        sViewsWithIds.put(R.id.ivQrCode, 8);
        sViewsWithIds.put(R.id.captcha, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.sampleImage, 11);
        sViewsWithIds.put(R.id.tv_user_instruction, 12);
        sViewsWithIds.put(R.id.downloadQr, 13);
    }

    public QrShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QrShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, matching the single localFieldId 0 that onFieldChange
        // handles. Slot 2 is wrapped with ShareSheetBinding2.bind only when non-null, otherwise
        // userInfo receives null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ScrollView) bindings[6]
            , (ShareDialogBaseBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (bindings[2] != null) ? ShareSheetBinding2.bind((android.view.View) bindings[2]) : null
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Makes shareSheetContent a child of this binding.
        setContainedBinding(this.shareSheetContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating also marks the included binding dirty, so both are rebound together.
        shareSheetContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (shareSheetContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareSheetContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareSheetContent((ShareDialogBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareSheetContent(ShareDialogBaseBinding contentBinding, int fieldId) {
        // Only a whole-object change sets bit 0x1; any other field id returns false and leaves the
        // flags alone. Example: flags at 0 become 0x1, so hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared.
        executeBindingsOn(shareSheetContent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
