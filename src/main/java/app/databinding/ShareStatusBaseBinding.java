/*
 * Abstract data binding base for a share status screen with a title, subtitle, message, two
 * buttons, images, a progress bar and a share view. A subclass finds the views and calls the
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores twelve of the views as final fields. The mediaSection FrameLayout
 * is accepted but not kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ShareCustomView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewMedium;

public abstract class ShareStatusBaseBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ShareCustomView shareView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ZeroTextViewBold titleText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ZeroTextViewMedium subtitleText;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView messageText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     * Subclasses must pass views in exactly this order, because several share a type (firstButton
     * and secondButton, for example), and a swap would still compile.
     */
    public ShareStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout
        , Button firstButton, ImageView firstImage, ImageView secondImage
        , ShareCustomView shareView, ProgressBar progressBar, ZeroTextViewBold titleText
        , ImageView closeImage, FrameLayout mediaSection, ZeroTextViewMedium subtitleText
        , Button secondButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout;
        this.firstButton = firstButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.shareView = shareView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.secondButton = secondButton;
        this.messageText = messageText;
    }

}
