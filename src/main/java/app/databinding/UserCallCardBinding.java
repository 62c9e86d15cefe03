/*
 * Concrete binding for a card layout with an image, a name, two detail lines and two action texts,
 * holding no bound variables. mapBindings gathers the root and seven id-mapped views into eight
 * slots, and the private constructor casts them into UserCallCardBaseBinding's parameter order.
 * The dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public class UserCallCardBinding extends UserCallCardBaseBinding {

    /**
     * Each id gets a slot from 1 to 7; slot 0 is the FrameLayout root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_container, 1);
        viewIdMap.put(R.id.ivUserImage, 2);
        viewIdMap.put(R.id.tvUserName, 3);
        viewIdMap.put(R.id.tvUserDetail1, 4);
        viewIdMap.put(R.id.tvUserDetail2, 5);
        viewIdMap.put(R.id.tvViewProfile, 6);
        viewIdMap.put(R.id.tvInitiateCall, 7);
    }
    public long dirtyFlags = -1L;

    public UserCallCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private UserCallCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 7 (tvInitiateCall) is third, slot 3
        // (tvUserName) sixth and slot 6 (tvViewProfile) last, so these indexes must move with any
        // change to viewIdMap. The two detail lines are cast to different types, TextView for slot
        // 4 and ZeroTextView for slot 5.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (StoryUserImageView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (ZeroTextView) bindings[5],
                (ZeroTextViewBold) bindings[3],
                (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The FrameLayout root from slot 0 had its plain tag cleared just above; setRootTag now
        // attaches this binding to it.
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
            // Clears the flags without touching any view, since there is nothing to bind.
            this.dirtyFlags = 0;
        }
    }
}
