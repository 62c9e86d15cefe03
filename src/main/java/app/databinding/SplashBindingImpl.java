/*
 * Binds the splash screen layout, which declares no variables. The public constructor maps five
 * slots: the root ConstraintLayout, the logo, two text views and the progress bar. The private
 * constructor passes the four children to SplashBinding. It then clears the root's tag, stores the
 * binding on the root and requests a bind pass. dirtyFlags tracks whether that pass has run.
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
 * SplashBindingImpl: Implementation of SplashBinding for splash screen.
 */
public class SplashBindingImpl extends SplashBinding {

    /**
     * ivLogo maps to 1, app_name to 2, location_splash to 3 and progress_bar to 4; slot 0 is the
     * root.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, meaning pending; executeBindings sets 0 and invalidateAll sets 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.ivLogo, 1);
        viewIndexes.put(R.id.app_name, 2);
        viewIndexes.put(R.id.location_splash, 3);
        viewIndexes.put(R.id.progress_bar, 4);
    }

    /**
     * SplashBindingImpl: Constructor for implementation.
     */
    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and four children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    /**
     * SplashBindingImpl: Private constructor taking the mapped views.
     */
    private SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Trace: app_name in slot 2 is the appName argument and ends up in the appNameText field.
        // location_splash in slot 3 ends up in the appName field.
        super(bindingComponent, root, 0
            , (com.android.zero.common.views.ZeroTextViewBold) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.android.zero.common.views.ZeroTextViewBold) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once all fields are set.
        invalidateAll();
    }

    /**
     * SplashBindingImpl: Execute bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does.
            dirtyFlags = 0L;
        }
    }

    /**
     * SplashBindingImpl: Check for pending bindings.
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
     * SplashBindingImpl: Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * SplashBindingImpl: Set variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, and the value is not stored.
        return true;
    }

    /**
     * SplashBindingImpl: On field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no fields are observed.
        return false;
    }

}
