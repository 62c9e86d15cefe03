/*
 * Abstract data-binding base for the splash screen that keeps two text views and the progress bar
 * as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;

/**
 * SplashBinding: Binding class for splash screen.
 */
public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final ZeroTextViewBold appName;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZeroTextViewBold appNameText;

    /**
     * SplashBinding: Constructor for binding.
     */
    public SplashBinding(Object _bindingComponent, View _root, int localFieldCount,
            ZeroTextViewBold appName, ImageView ivLogo, ZeroTextViewBold locationSplash,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, localFieldCount);
        // The view passed as appName goes into appNameText.
        this.appNameText = appName;
        // The appName field holds the view passed as locationSplash. ivLogo is not kept.
        this.appName = locationSplash;
        this.progressBar = progressBar;
    }
}
