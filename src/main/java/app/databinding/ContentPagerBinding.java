/*
 * Concrete data binding for a pager screen with an image, title, subtitle, ViewPager, TabLayout
 * and next button, built on TabsBinding2. mapBindings fills a 7-slot array from VIEW_IDS plus the
 * root in slot 0, and the private constructor hands the cast views to the superclass. dirtyFlags
 * alone tracks pending work: it is 1 after construction or invalidateAll and 0 after
 * executeBindings.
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

public class ContentPagerBinding extends TabsBinding2  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Six ids plus the root ConstraintLayout in slot 0 give the array size of 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_image, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_sub_title, 3);
        VIEW_IDS.put(R.id.view_pager, 4);
        VIEW_IDS.put(R.id.tab_layout, 5);
        VIEW_IDS.put(R.id.btn_next, 6);
    }

    public long dirtyFlags = -1L;
    public ContentPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, null, VIEW_IDS));
    }
    private ContentPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        // Argument order is the superclass's, not slot order: btn_next (slot 6) goes first as a
        // ZeroTextViewMedium, then iv_image (1), tab_layout (5), tv_sub_title (3), tv_title (2)
        // and view_pager (4).
        super(bindingComponent, root, 0
                , (com.android.zero.common.views.ZeroTextViewMedium) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view after clearing its tag, then marks everything
        // dirty so the first executeBindings is scheduled.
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
        // With no layout variables, any id is answered true and ignored.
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
            // Resetting to 0 is the whole binding pass; no view is updated here.
            this.dirtyFlags = 0;
        }
    }
    }
