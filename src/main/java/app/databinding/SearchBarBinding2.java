/*
 * Concrete data binding for a search bar layout, built on SearchBarBinding. Five VIEW_IDS entries
 * plus the root RelativeLayout in slot 0 fill the 6-slot array from mapBindings, and the private
 * constructor casts them into the superclass order. There are no variables or observed fields, so
 * dirtyFlags alone records whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

public class SearchBarBinding2 extends SearchBarBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 5 belong to these ids and slot 0 to the root, giving the size of 6 passed
        // below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.search_view, 2);
        VIEW_IDS.put(R.id.clearSearch, 3);
        VIEW_IDS.put(R.id.voice_search, 4);
        VIEW_IDS.put(R.id.fl_container, 5);
    }

    public long dirtyFlags = -1L;
    public SearchBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, null, VIEW_IDS));
    }
    private SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        // Order is back_button (1), clearSearch (3), fl_container (5), search_view (2),
        // voice_search (4); search_view must be a SearchView or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (com.android.zero.search.SearchView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // With the root tag cleared, this binding is set on the root and a first rebind is
        // requested.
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
        // Accepts any variable id without effect, since the layout declares none.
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
            // Clearing the flag completes the pass; no view is touched.
            this.dirtyFlags = 0;
        }
    }
    }
