/*
 * Holds the two views shared by category bindings, a root ConstraintLayout and a category
 * TextView, and passes the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView categoryText;

    public CategoryBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout rootLayout,
                                  TextView categoryText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.categoryText = categoryText;
    }
}
