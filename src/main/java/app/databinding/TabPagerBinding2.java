/*
 * Binds a ConstraintLayout-rooted layout holding a TabLayout and a ViewPager2 to TabPagerBinding.
 * mapBindings fills a three-slot array (root 0, tabLayout 1, view_pager 2), and the private
 * constructor forwards the two child views. There are no variables, so the dirtyFlags methods only
 * track a pending rebind and executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.android.zero.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding2 extends TabPagerBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0,
     * and hasPendingBindings reports true for any nonzero value.
     */
    public long dirtyFlags = -1;

    public TabPagerBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));

    }

    private TabPagerBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root slot is not passed up, but the cast below still requires it to be a
        // ConstraintLayout.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager2) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
