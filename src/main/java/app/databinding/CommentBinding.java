/*
 * Concrete data binding for the comment-entry layout, built on AddCommentBindingBase. VIEW_IDS
 * tells ViewDataBinding.mapBindings which slot of the bindings array each view id fills, and the
 * private constructor casts those slots into the superclass constructor's order. The layout has no
 * variables or observed fields, so dirtyFlags is the only state: construction and invalidateAll
 * set it to 1 and request a rebind, executeBindings clears it to 0, and hasPendingBindings reports
 * whether it is non-zero.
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

public class CommentBinding extends AddCommentBindingBase  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot numbers start at 1 because slot 0 of the mapped array holds the layout root; eight
        // ids plus the root give the array size of 9 passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.close, 1);
        VIEW_IDS.put(R.id.add_comment_tv, 2);
        VIEW_IDS.put(R.id.post_button, 3);
        VIEW_IDS.put(R.id.replying_to_tv, 4);
        VIEW_IDS.put(R.id.comment_desc, 5);
        VIEW_IDS.put(R.id.divider, 6);
        VIEW_IDS.put(R.id.add_comment_et, 7);
        VIEW_IDS.put(R.id.progress_bar, 8);
    }

    /**
     * Field initializers run after the superclass constructor returns, so -1 is in place only
     * until the private constructor's invalidateAll replaces it with 1; any non-zero value means a
     * rebind is pending.
     */
    public long dirtyFlags = -1L;
    public CommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, null, VIEW_IDS));
    }
    private CommentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

        // The casts reorder slots to the base constructor's parameters, for example slot 7
        // (add_comment_et) becomes the first view argument, an EditText; a view of another type at
        // that id fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (com.android.zero.common.views.ZeroTextViewSemiBold) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.android.zero.common.views.ZeroTextView) bindings[5]
                , (android.view.View) bindings[6]
                , (com.android.zero.common.views.ZeroTextViewBold) bindings[3]
                , (android.widget.ProgressBar) bindings[8]
                , (com.android.zero.common.views.ZeroTextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil later
        // finds the binding for that view; the plain tag is cleared just before.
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
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding pass has no view work; it only clears the pending state, so
            // hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    }
