/*
 * With action 0, a click shows a progress bar and copies the fragment's log-availability text into
 * the view model's link data. It then asks the view model to update the link logs, observes the
 * update result with a ViewObserver that holds the dialog, and logs a logs_configured event.
 */
package app.callcall.timing;

import android.view.View;
import android.widget.ProgressBar;

import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.ViewObserver;
import app.utils.ViewUtilsKt;

import java.util.Objects;

/**
 * Click listener keyed by action code over three captured objects; each branch casts them in a
 * fixed order, so callers must pass them in that order.
 * Left out: the language-row branch (its LanguageAdapter exists nowhere; no caller builds it) (README).
 */
public final class LogsAndLanguageClickListener implements View.OnClickListener {
    /**
     * Only 0 has a branch, so with any other value a click does nothing.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Case 0 expects a ProgressBar, the LinkDetailFragment and the BottomSheetDialog, in that
     * order.
     */
    public LogsAndLanguageClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProgressBar progressBar = (ProgressBar) this.first;
                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) this.second;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.third;
                int i = LinkDetailFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "updateLogsPB");
                ViewUtilsKt.show(progressBar);
                MyLinkItemDataConfig data = linkDetailFragment.getViewModel().getData();
                String str = linkDetailFragment.logAvailabilityText;
                // logAvailabilityText must have been set beforehand. When it is null, nothing is
                // saved and an UninitializedPropertyAccessException naming updateLogsAvail is
                // thrown.
                if (str != null) {
                    Objects.requireNonNull(data);
                    data.setShowLog(str);
                    linkDetailFragment.getViewModel().updateLinkLogs();
                    // The observer is bound to the fragment's view lifecycle, so it stops
                    // receiving updates once that view is destroyed.
                    linkDetailFragment.getViewModel().getLinkLogsUpdated().observe(linkDetailFragment.getViewLifecycleOwner(), new ViewObserver(bottomSheetDialog, 1));
                    // The event carries an empty parameter map.
                    linkDetailFragment.getEventTracker().logEvent("logs_configured", new java.util.HashMap<>());
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updateLogsAvail");
                // Never reached, since the call above always throws; it only ends the branch.
                throw null;
        }
    }
}
