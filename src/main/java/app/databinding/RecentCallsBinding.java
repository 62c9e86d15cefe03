/*
 * Connects a recent-calls list to RecyclerRefreshBinding. mapBindings fills a three-slot array
 * from root: the ConstraintLayout root is in slot 0, the swipe layout in slot 1 and the
 * GlobalRecyclerView in slot 2. The private constructor passes the recycler first and the swipe
 * layout second, matching the base's parameter order. mDirtyFlags only marks a pending rebind,
 * since nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.R;
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public class RecentCallsBinding extends RecyclerRefreshBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public  long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recentSwipe, 1);
        sViewsWithIds.put(R.id.myRecentCalls, 2);
    }

    public RecentCallsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RecentCallsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because RecyclerRefreshBinding takes the recycler view before the
        // SwipeRefreshLayout.
        super(bindingComponent, root
            , 0
            , (GlobalRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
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

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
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
