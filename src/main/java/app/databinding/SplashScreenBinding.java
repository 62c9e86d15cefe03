/*
 * Binds the splash layout's five id-bearing views through mapBindings into a six-slot array. Slot
 * 0 is the root ConstraintLayout, and the views are passed in SplashScreenBindingBase's parameter
 * order. The dirty-flag cycle matches the other data bindings: construction sets the flag through
 * invalidateAll and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class SplashScreenBinding extends SplashScreenBindingBase {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivLogo, 1);
        viewIndexMap.put(R.id.app_name, 2);
        viewIndexMap.put(R.id.location_splash, 3);
        viewIndexMap.put(R.id.footer, 4);
        viewIndexMap.put(R.id.progress_bar, 5);
    }
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // 6 is the highest mapped slot (5) plus one.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }
    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed out of slot order: app_name (2), footer (4), ivLogo (1), location_splash (3),
        // then progress_bar (5), each cast to the type its parameter declares.
        super(bindingComponent, root, 0
            , (com.android.zero.common.views.ZeroTextViewBold) bindings[2]
            , (com.android.zero.common.views.ZeroTextViewSemiBold) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.android.zero.common.views.ZeroTextViewBold) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the rebind request is for a binding already attached to its
        // root.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
