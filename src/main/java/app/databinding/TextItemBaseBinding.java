/*
 * Abstract data binding base for a single text item, keeping its container and text view for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class TextItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ZeroTextView contentText;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ZeroTextView itemText;

    /**
     * Each view is stored under two names: itemContainer and constraintLayout are the same
     * ConstraintLayout, and itemText and contentText the same ZeroTextView, so changes through
     * either name reach one view.
     */
    public TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout, ZeroTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = contentText;
        this.itemContainer = constraintLayout;
        this.constraintLayout = constraintLayout;
        this.contentText = contentText;
    }

}
