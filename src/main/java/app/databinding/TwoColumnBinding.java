/*
 * Binds a two-column row rooted at a LinearLayout. bind finds three children by id without
 * checking them and passes them, with the root, to the constructor; getRoot returns the root.
 * There is no inflate method, so callers inflate the layout themselves.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

public final class TwoColumnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ZeroTextViewBold valueText;

    /**
     * titleText and valueText share the ZeroTextViewBold type, so swapping them still compiles but
     * stores the wrong view in valueText.
     */
    public TwoColumnBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout infoContainer,
            @NonNull ZeroTextViewBold titleText,
            @NonNull ZeroTextViewBold valueText
    ) {
        this.rootLayout = rootLayout;
        this.infoContainer = infoContainer;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }



    @NonNull
    public static TwoColumnBinding bind(@NonNull View rootView) {
        LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, R.id.infoContainer);
        ZeroTextViewBold titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        ZeroTextViewBold valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
        // The cast requires the bound view to be a LinearLayout; any other root fails here with
        // ClassCastException.
        return new TwoColumnBinding((LinearLayout) rootView, infoContainer, titleText, valueText);
    }
}
