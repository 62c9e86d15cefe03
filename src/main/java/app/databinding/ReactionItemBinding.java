/*
 * Connects a reaction item layout to ReactionBaseBinding. mapBindings fills a four-slot array:
 * slot 0 is the root FrameLayout, and slots 1–3 are the icon, the text container and the text. The
 * private constructor passes them in the base's order: container, icon, text, then text container.
 * With no variables, the rebind cycle only sets, reports and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextView;

public class ReactionItemBinding extends ReactionBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public  long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reaction_icon, 1);
        sViewsWithIds.put(R.id.reaction_text_container, 2);
        sViewsWithIds.put(R.id.reaction_text, 3);
    }

    public ReactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ZeroTextView) bindings[3]
            , (CardView) bindings[2]
            );
        // reactionContainer is slot 0, the root view, so this clears the root's tag before
        // setRootTag attaches the binding to it.
        reactionContainer.setTag(null);

        setRootTag(root);
        // Leaves mDirtyFlags at 1 and a rebind requested, so hasPendingBindings returns true until
        // executeBindings has run.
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
