/*
 * View binding for a progress page: the caller finds the layout's views and passes them to the
 * constructor, which keeps them as final fields for direct access. getRoot returns the FrameLayout
 * given as rootView, the view to attach to a parent or set as content. The progressLayout argument
 * is not kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

public final class ProgressPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Held as a ProgressContentBinding rather than a View, so its views are reached through that
     * object.
     */
    @NonNull
    public final ProgressContentBinding progressContent;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout subSection;

    @NonNull
    public final ImageView failedContentModifyCancel;

    @NonNull
    public final ZeroTextViewBold failedContentModifyText;

    @NonNull
    public final ProgressBar progressSpinKit;

    public ProgressPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull ProgressContentBinding progressContent, @NonNull LinearLayout linearLayout, @NonNull FrameLayout rootLayout,
            @NonNull ConstraintLayout subSection, @NonNull ImageView failedContentModifyCancel,
            @NonNull ZeroTextViewBold failedContentModifyText, @NonNull RelativeLayout progressLayout,
            @NonNull ProgressBar progressSpinKit) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressContent = progressContent;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.subSection = subSection;
        this.failedContentModifyCancel = failedContentModifyCancel;
        this.failedContentModifyText = failedContentModifyText;
        this.progressSpinKit = progressSpinKit;
    }

    /**
     * Returns rootView, not rootLayout, even though both are FrameLayout fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
