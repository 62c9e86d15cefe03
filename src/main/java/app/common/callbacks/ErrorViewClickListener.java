/*
 * Handles a click on an error view: it optionally hides the view's dialog root, then runs an
 * optional retry action.
 */
package app.common.callbacks;

import android.view.View;

import com.android.zero.common.views.GenericErrorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewClickListener implements View.OnClickListener {
    /**
     * When true, dialogRoot is set to GONE before the retry runs, so the retry starts with it
     * hidden.
     */
    public final boolean hideOnClick;
    public final GenericErrorView errorView;
    public final Function0<Unit> onRetry;

    public ErrorViewClickListener(boolean hideOnClick, GenericErrorView errorView,
                                  Function0<Unit> onRetry) {
        this.hideOnClick = hideOnClick;
        this.errorView = errorView;
        this.onRetry = onRetry;
    }

    @Override
    public final void onClick(View view) {
        boolean hide = this.hideOnClick;
        GenericErrorView genericErrorView = this.errorView;
        Function0 function0 = this.onRetry;

        GenericErrorView.Companion companion = GenericErrorView.COMPANION;
        // errorView must be non-null even when hideOnClick is false, because this check throws
        // NullPointerException first.
        Intrinsics.checkNotNullParameter(genericErrorView, "this$0");
        if (hide) {
            genericErrorView.getBinding().dialogRoot.setVisibility(View.GONE);
        }
        // A null onRetry is allowed; the click then only hides the dialog, or does nothing if
        // hideOnClick is false.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
