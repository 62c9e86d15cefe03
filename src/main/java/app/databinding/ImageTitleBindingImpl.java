/*
 * Binds an image-and-title layout that declares no variables. The public constructor maps three
 * slots: the root ConstraintLayout, the image and the title. The private constructor gives all
 * three to ImageTitleBinding, which stores each under two names. It then clears the root's tag,
 * stores the binding on the root and requests a bind pass. dirtyFlags tracks whether that pass is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.zero.R;

/**
 * ImageTitleBindingImpl: Implementation of ImageTitleBinding for image with title.
 */
public class ImageTitleBindingImpl extends ImageTitleBinding {

    /**
     * iv_image maps to index 1 and tv_title to 2; the root takes 0.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Nonzero means a bind pass is pending. It starts at -1, is set to 1 by invalidateAll and to 0
     * by executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.iv_image, 1);
        viewIndexes.put(R.id.tv_title, 2);
    }

    /**
     * ImageTitleBindingImpl: Constructor for implementation.
     */
    public ImageTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers the root and the two mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    /**
     * ImageTitleBindingImpl: Private constructor taking the mapped views.
     */
    private ImageTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings[0], the root, becomes cxRoot and, through the superclass, shareLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.android.zero.common.views.ZeroTextViewSemiBold) bindings[2]
            );
        // cxRoot is the root layout from slot 0, so this clears the root's tag.
        this.cxRoot.setTag(null);
        setRootTag(root);
        // Ends construction with the binding dirty and a rebind requested.
        invalidateAll();
    }

    /**
     * ImageTitleBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the only work in the bind pass.
            dirtyFlags = 0L;
        }
    }

    /**
     * ImageTitleBindingImpl: Check for pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ImageTitleBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * ImageTitleBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while ignoring the value.
        return true;
    }

    /**
     * ImageTitleBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind.
        return false;
    }

}
