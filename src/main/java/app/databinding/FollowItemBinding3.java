/*
 * Concrete data binding for a follow-list item, built on FollowItemBinding2.
 * ViewDataBinding.mapBindings fills a 5-slot array with four views from VIEW_IDS plus the root
 * ConstraintLayout in slot 0, and the private constructor casts them into the superclass
 * constructor's order. dirtyFlags is the only state: 1 after construction or invalidateAll, 0
 * after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class FollowItemBinding3 extends FollowItemBinding2  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Ids are keyed to slots 1 to 4; slot 0 is left for the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvUserName, 1);
        VIEW_IDS.put(R.id.user_image, 2);
        VIEW_IDS.put(R.id.connect_button, 3);
        VIEW_IDS.put(R.id.tvOperationBtn, 4);
    }

    public long dirtyFlags = -1L;
    public FollowItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, null, VIEW_IDS));
    }
    private FollowItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        // Slot 0 is also passed as a view argument, so the root layout reaches the superclass
        // second; connect_button (slot 3) must be a FollowCustomView and user_image (slot 2) a
        // StoryUserImageView, or the cast throws.
        super(bindingComponent, root, 0
                , (com.android.zero.follow_connect.FollowCustomView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.android.zero.common.views.ZeroTextViewBold) bindings[4]
                , (com.android.zero.common.views.ZeroTextViewBold) bindings[1]
                , (com.android.zero.feed.presentation.views.StoryUserImageView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before setRootTag attaches this binding to it.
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // write from another thread is seen consistently.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag finishes the pass; no view is touched.
            this.dirtyFlags = 0;
        }
    }
    }
