/*
 * Binds the language settings screen layout to MainScreenBinding. The constructor gathers eleven
 * views through mapBindings, hands them to the base class in its parameter order, clears the
 * root's tag and registers this binding on the root. mDirtyFlags starts at -1 and invalidateAll
 * sets it to 1. Any nonzero value makes hasPendingBindings report true, and executeBindings resets
 * it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class LanguageSettingsBinding extends MainScreenBinding {
        
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Ids map to bindings slots 1 to 10; slot 0 is kept for the root ConstraintLayout, which
        // is why the constructor casts bindings[0] to that type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title_setting, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ch_lng_title, 5);
        sViewsWithIds.put(R.id.ch_lng_des, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.language_selection_rv, 8);
        sViewsWithIds.put(R.id.acceptPolicy, 9);
        sViewsWithIds.put(R.id.confirm_language, 10);
    }

    public LanguageSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view the layout puts at that slot; for example, slot 8 holds
     * language_selection_rv and is cast to RecyclerView. A mismatch throws ClassCastException when
     * the binding is built.
     */
    private LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (com.android.zero.common.views.ZeroTextView) bindings[6]
            , (com.android.zero.common.views.ZeroTextViewBold) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.android.zero.common.views.ZeroTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
