/*
 * Holds a row rooted at a RelativeLayout together with its main text, both supplied by the caller;
 * getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView mainText;

    /**
     * Arguments line up by position, and four of them are TextViews, so the view meant for
     * mainText has to be the third argument.
     */
    public RowBinding(@NonNull RelativeLayout rootLayout,
                       @NonNull TextView leadingText,
                       @NonNull TextView mainText,
                       @NonNull RelativeLayout trailingContainer,
                       @NonNull TextView trailingText,
                       @NonNull LinearLayout actionContainer,
                       @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.mainText = mainText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
