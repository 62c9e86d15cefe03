/*
 * Abstract data-binding base for the user-feedback fragment layout, holding its confirm button,
 * input field, divider and hint text. The two static inflate methods chain: the short form
 * supplies DataBindingUtil's default component, and the long form inflates
 * R.layout.fragment_user_feedback through ViewDataBinding.inflateInternal and returns the binding
 * for it, typed as this class.
 */
package app.databinding;

import com.android.zero.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public abstract class EditButtonBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final View divider;

    @NonNull
    public final ZeroTextViewSemiBold hintText;

    /**
     * editInput is stored as inputField; titleText is accepted but has no field here.
     */
    public EditButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton confirmButton,
            EditText editInput,
            View divider,
            ZeroTextViewSemiBold hintText,
            ZeroTextViewBold titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputField = editInput;
        this.divider = divider;
        this.hintText = hintText;
    }

    @NonNull
    public static EditButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set globally, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<EditButtonBindingBase>inflateInternal(inflater, R.layout.fragment_user_feedback, root, attachToRoot, component);
    }
}
