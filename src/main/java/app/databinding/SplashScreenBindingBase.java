/*
 * Base for the splash binding. Its constructor takes the component, root, local field count and
 * five splash views, and passes the first three to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public abstract class SplashScreenBindingBase extends ViewDataBinding {

    public SplashScreenBindingBase(Object bindingComponent, View root, int localFieldCount, ZeroTextViewBold appNameText, ZeroTextViewSemiBold footerText, ImageView ivLogo, ZeroTextViewBold locationSplashText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);

    }
}
