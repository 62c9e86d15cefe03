/*
 * Concrete data binding for a contact-suggestions layout with no bound variables. The constructor
 * asks ViewDataBinding.mapBindings to walk the root and fill a 19-slot array using the id-to-index
 * table. It then casts each slot and passes it to SearchListBinding in that class's parameter
 * order. Finally it tags the root with this binding and marks itself dirty; executeBindings only
 * clears the flag, because no view depends on a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.R;
import com.android.zero.common.views.GenericErrorView;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;
import com.android.zero.search.SearchView;

public class ContactSuggestionsBinding extends SearchListBinding  {


    /**
     * Maps each child view id to its slot in the bindings array, from 1 to 18. Slot 0 is absent
     * from the table; the constructor reads it as the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 1);
        sViewsWithIds.put(R.id.clSuggentionContainer, 2);
        sViewsWithIds.put(R.id.cardNoContact, 3);
        sViewsWithIds.put(R.id.contactBtn, 4);
        sViewsWithIds.put(R.id.clSuggestion, 5);
        sViewsWithIds.put(R.id.tvSuggestHeading, 6);
        sViewsWithIds.put(R.id.tvSuggestSubHeading, 7);
        sViewsWithIds.put(R.id.flPreview, 8);
        sViewsWithIds.put(R.id.postive_button, 9);
        sViewsWithIds.put(R.id.tvFeedHeading, 10);
        sViewsWithIds.put(R.id.tvFeedSubHeading, 11);
        sViewsWithIds.put(R.id.extraDes, 12);
        sViewsWithIds.put(R.id.search_view, 13);
        sViewsWithIds.put(R.id.pull_to_refresh, 14);
        sViewsWithIds.put(R.id.peopleList, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.generic_error_view, 17);
        sViewsWithIds.put(R.id.flContainer, 18);
    }

    /**
     * Bit set of pending rebinds, read and written only under this object's lock. It starts at -1
     * (every bit set), and the constructor's invalidateAll lowers it to 1.
     */
    public long dirtyFlags = -1;

    public ContactSuggestionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 is one more than the highest index in sViewsWithIds, so indices 0 to 18
        // each get a slot. Adding a view needs both a table entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout root.
    private ContactSuggestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position. For example, R.id.cardNoContact maps to 3, so bindings[3] is
        // cast to CardView and becomes the first view argument. A view of another type at that id
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (CardView) bindings[3], (ConstraintLayout) bindings[2],
                (CardView) bindings[5], (ZeroTextView) bindings[4], (ZeroTextView) bindings[12],
                (FrameLayout) bindings[18], (FrameLayout) bindings[8], (GenericErrorView) bindings[17],
                (RecyclerView) bindings[15], (ZeroTextView) bindings[9], (ProgressBar) bindings[16],
                (SwipeRefreshLayout) bindings[14], (SearchView) bindings[13], (ZeroTextViewBold) bindings[10],
                (ZeroTextViewSemiBold) bindings[11], (ZeroTextViewBold) bindings[1],
                (ZeroTextViewBold) bindings[6], (ZeroTextViewSemiBold) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view. The following invalidateAll sets the pending flag
        // and requests the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no variables or observed fields
            // to apply; afterwards hasPendingBindings reports false.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, the only flag this binding uses, before requestRebind schedules
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }

}
