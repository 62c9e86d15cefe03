/*
 * Connects a contacts list layout to RefreshListBinding. mapBindings fills a four-slot array from
 * root: slot 0 is the ConstraintLayout root, and slots 1–3 are the swipe-refresh layout, the
 * GlobalRecyclerView and the add-contact FrameLayout. The private constructor casts these and
 * passes them on in that order. The binding has no variables; mDirtyFlags only tracks whether
 * invalidateAll has requested a rebind that executeBindings has not yet run, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.R;
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public class ContactsBinding extends RefreshListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public  long mDirtyFlags = -1L;

    static {
        // The array size of 4 passed to mapBindings must be at least one more than the highest
        // slot here, because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactSwipe, 1);
        sViewsWithIds.put(R.id.contacts, 2);
        sViewsWithIds.put(R.id.floatingAddContact, 3);
    }

    public ContactsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (SwipeRefreshLayout) bindings[1]
            , (GlobalRecyclerView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Leaves mDirtyFlags at 1 and a rebind requested, so hasPendingBindings returns true until
        // executeBindings clears the flag.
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
