/*
 * Handles a click on an error view: it hides the dialog root when asked to, then calls the retry
 * action if one was supplied.
 */
package app.common.callbacks;

import android.view.View;

import com.android.zero.common.views.GenericErrorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    /**
     * When true, the click sets dialogRoot to GONE before onRetry runs.
     */
    public final boolean hideOnClick;
    public final GenericErrorView errorView;
    public final Function0<Unit> onRetry;

    public RetryClickListener(boolean hideOnClick, GenericErrorView errorView,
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
        // A null errorView throws NullPointerException here, whatever the value of hideOnClick.
        Intrinsics.checkNotNullParameter(genericErrorView, "this$0");
        if (hide) {
            genericErrorView.getBinding().dialogRoot.setVisibility(View.GONE);
        }
        // onRetry is optional; with null, the click at most hides the dialog root.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
