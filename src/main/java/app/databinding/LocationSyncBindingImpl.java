/*
 * Binds the location sync screen, which declares no variables. The public constructor maps nine
 * slots: the root ConstraintLayout plus eight children. The private constructor passes the
 * children to LocationSyncBinding in that class's parameter order, not in index order. It then
 * clears the root's tag, stores the binding on the root and requests a bind pass. dirtyFlags,
 * under the instance lock, is the only state.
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
 * LocationSyncBindingImpl: Implementation of LocationSyncBinding for location sync screen.
 */
public class LocationSyncBindingImpl extends LocationSyncBinding {

    /**
     * Children take indices 1 to 8; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 until the first bind pass; invalidateAll sets 1 and executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.lnAudioSection, 1);
        viewIndexes.put(R.id.location_title, 2);
        viewIndexes.put(R.id.tvSubTitle, 3);
        viewIndexes.put(R.id.progressBar, 4);
        viewIndexes.put(R.id.tvDesc, 5);
        viewIndexes.put(R.id.acceptPolicy, 6);
        viewIndexes.put(R.id.tvSyncContact, 7);
        viewIndexes.put(R.id.tvDoItLater, 8);
    }

    /**
     * LocationSyncBindingImpl: Constructor for implementation.
     */
    public LocationSyncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: one for the root and eight for the mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    /**
     * LocationSyncBindingImpl: Private constructor taking the mapped views.
     */
    private LocationSyncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Example of the order: R.id.acceptPolicy sits in slot 6 but is the first view argument,
        // so the superclass stores it as descriptionText. Slot 8, tvDoItLater, is the sixth
        // argument and lands in both tvDoItLater and lightText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.android.zero.common.views.ZeroTextViewSemiBold) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.android.zero.common.views.ZeroTextViewLight) bindings[8]
            , (com.android.zero.common.views.ZeroTextViewMedium) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so the library can look it up.
        setRootTag(root);
        // Called last, so the rebind it requests sees every field assigned.
        invalidateAll();
    }

    /**
     * LocationSyncBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is updated in the pass.
            dirtyFlags = 0L;
        }
    }

    /**
     * LocationSyncBindingImpl: Check for pending bindings.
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
     * LocationSyncBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * LocationSyncBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    /**
     * LocationSyncBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never schedule a rebind.
        return false;
    }

}
