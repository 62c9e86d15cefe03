/*
 * Connects the home screen layout to MainActivityBinding. sViewsWithIds gives twelve child ids the
 * slots 1–12, mapBindings fills a thirteen-slot array with the ConstraintLayout root in slot 0,
 * and the private constructor casts the slots into MainActivityBinding's constructor. No variables
 * are bound, so the rebind cycle only sets mDirtyFlags in invalidateAll, reports it in
 * hasPendingBindings and clears it in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.android.zero.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeBinding extends MainActivityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public  long mDirtyFlags = -1L;

    static {
        // Slot numbers are positions in the array that mapBindings returns, not layout order.
        // callStatus takes its id from a different package's R class than the other entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topToolBar, 1);
        sViewsWithIds.put(R.id.drawer, 2);
        sViewsWithIds.put(R.id.testimonial, 3);
        sViewsWithIds.put(R.id.shareApp, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.homeFragmentContainer, 6);
        sViewsWithIds.put(R.id.callStrip, 7);
        sViewsWithIds.put(R.id.stripDivider, 8);
        sViewsWithIds.put(videocall.global.free.wifi.calling.app.R.id.callStatus, 9);
        sViewsWithIds.put(R.id.callerName, 10);
        sViewsWithIds.put(R.id.callEnd, 11);
        sViewsWithIds.put(R.id.ccBottomNav, 12);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainActivityBinding's parameter order, not slot order. Slot 11
        // (callEnd) is passed first and slot 1 (topToolBar) last, and slot 2 (drawer) is cast to
        // TextView.
        super(bindingComponent, root
            , 0
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[10]
            , (BottomNavigationView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (FragmentContainerView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (View) bindings[8]
            , (ImageView) bindings[3]
            , (Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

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

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
