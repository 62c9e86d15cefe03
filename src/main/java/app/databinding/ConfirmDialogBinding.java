/*
 * Holds the views of a two-button layout for data binding. A subclass locates the views and passes
 * them in; the constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final ZeroTextView negativeButton;

    @NonNull
    public final ZeroTextView positiveButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ZeroTextView postiveButton;

    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull ZeroTextView negativeButton, @NonNull
                                               ZeroTextView positiveButton, @NonNull TextView subtitleText,
                                   @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // postiveButton and positiveButton both receive the positiveButton argument, so they refer
        // to one and the same view.
        this.postiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
