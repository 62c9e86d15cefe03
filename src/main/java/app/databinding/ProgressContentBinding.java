/*
 * Wraps the root of an included progress layout so the including binding can hold it as a typed
 * field. bind checks only that the root is non-null; no child views are looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the progress content layout that ProgressPageBinding includes. No code reads a
 * view inside it, so it holds only its root.
 */
public final class ProgressContentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Public, unlike the private constructors of the other bindings in this package, so callers
     * may also wrap a root without going through bind.
     */
    public ProgressContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressContentBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressContentBinding(rootView);
    }
}
