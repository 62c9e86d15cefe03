package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

/**
 * Keeps fifteen of the nineteen arguments; textView, contentLayout, bottomSelectionLayout and
 * confirmText are not stored.
 */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final ZeroTextView headerText;

    @NonNull
    public final ZeroTextView subtitleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ZeroTextView titleText;

    @NonNull
    public final ZeroTextView priceText;

    @NonNull
    public final ZeroTextView ratingText;

    @NonNull
    public final ZeroTextView dateText;

    @NonNull
    public final ZeroTextView locationText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZeroTextView actionText;

    @NonNull
    public final ZeroTextView footerText;

    @NonNull
    public final View divider;

    @NonNull
    public final ZeroTextView infoText;

    @NonNull
    public final ZeroTextView bottomText;

    /**
     * Parameter order differs from field order; for example subtitleText comes after titleText
     * here, so positional callers must follow this list.
     */
    public DetailScreenBinding(
            @NonNull ScrollView rootScroll,
            @NonNull TextView textView,
            @NonNull ZeroTextView headerText,
            @NonNull ImageView logoImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ZeroTextView titleText,
            @NonNull ZeroTextView subtitleText,
            @NonNull ZeroTextView priceText,
            @NonNull ZeroTextView ratingText,
            @NonNull ZeroTextView dateText,
            @NonNull ZeroTextView locationText,
            @NonNull ProgressBar progressBar,
            @NonNull ZeroTextView actionText,
            @NonNull ZeroTextView footerText,
            @NonNull RelativeLayout bottomSelectionLayout,
            @NonNull View divider,
            @NonNull ZeroTextView infoText,
            @NonNull ZeroTextViewBold confirmText,
            @NonNull ZeroTextView bottomText
    ) {
        // rootScroll is returned by getRoot and must be the outermost view.
        this.rootScroll = rootScroll;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.footerText = footerText;
        this.divider = divider;
        this.infoText = infoText;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScroll;
    }
}
