/*
 * Concrete data binding for the online-users screen, built on ToolbarRecyclerBindingBase.
 * mapBindings fills a 4-slot array from three VIEW_IDS entries plus the root ConstraintLayout at
 * slot 0, and the private constructor passes the back button, toolbar and list to the base, which
 * keeps the back button and list. dirtyFlags tracks pending binding work; it is set to 1 at
 * construction and on invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class OnlineUsersBinding extends ToolbarRecyclerBindingBase  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Three ids use slots 1 to 3, so mapBindings is asked for 4 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.ivBackButton, 2);
        VIEW_IDS.put(R.id.tvOnlineUsers, 3);
    }

    public long dirtyFlags = -1L;
    public OnlineUsersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, null, VIEW_IDS));
    }
    private OnlineUsersBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        // Base order is back button, toolbar, list: slot 2 (ivBackButton), slot 1 (toolbar), slot
        // 3 (tvOnlineUsers), which must be a GlobalRecyclerView for the cast to pass.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.android.zero.feed.presentation.recycleview.GlobalRecyclerView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root view, then queues the first binding pass.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every call reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the entire pass, making hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }
    }
