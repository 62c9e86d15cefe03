/*
 * Binds a screen layout by having ViewDataBinding.mapBindings collect ten id-bearing views into an
 * indexed array, which is then handed to the AbstractUserRowBinding constructor. The static
 * viewIndexMap fixes which array slot each id fills. mDirtyFlags tracks whether a rebind is
 * pending: the constructor marks it dirty and requests a rebind, and executeBindings clears it. No
 * variables or observable fields are bound, so a rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class CallScreenBinding extends AbstractUserRowBinding{

    /**
     * Maps each view id to its slot in the bindings array. Slots run 1 to 10, leaving slot 0 for
     * the root layout, which the constructor reads from bindings[0].
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.logo, 1);
        viewIndexMap.put(R.id.user_image, 2);
        viewIndexMap.put(R.id.user_name, 3);
        viewIndexMap.put(R.id.locationAndProfession, 4);
        viewIndexMap.put(videocall.global.free.wifi.calling.app.R.id.callStatus, 5);
        viewIndexMap.put(R.id.addTpContactLl, 6);
        viewIndexMap.put(videocall.global.free.wifi.calling.app.R.id.mic, 7);
        viewIndexMap.put(R.id.callDisconnect, 8);
        viewIndexMap.put(R.id.callButton, 9);
        viewIndexMap.put(R.id.speaker, 10);
    }
    /**
     * Starts at -1 so every bit is set. invalidateAll then sets it to 1 and executeBindings sets
     * it to 0, and hasPendingBindings reports true for any nonzero value.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public CallScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // The size 11 is the highest mapped slot (10) plus one, so slots 0 to 10 all have
            // room; raising an index in viewIndexMap needs this count raised too.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }
    private CallScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order, slot 6 (addTpContactLl) first and slot 3
        // (user_name) last, and each cast has to match the parameter it fills in the
        // AbstractUserRowBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.android.zero.feed.presentation.views.StoryUserImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the views are wired and the root is tagged, so the rebind it requests covers
        // a complete binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock keeps hasPendingBindings and executeBindings from reading a half-written long.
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
        // Returns true for every variableId and keeps no reference to the value.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field is observed and this returns false.
        return false;
    }

}
