package app.callbacks;

import com.android.zero.search.SearchView;

import browser.UrlOpener;

import crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

import refresh.RefreshController;

import tracking.ImpressionTracker;

/**
 * One runnable for several tasks; id picks the action and the payload type it casts to.
 */
public final class ActionRunnable implements Runnable {

    public final int id;

    public final Object payload;

    public ActionRunnable(Object payload, int id) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    String url = (String) this.payload;
                    Intrinsics.checkNotNullParameter(url, "$it");
                    UrlOpener.INSTANCE.openUrl(url);
                    return;
                }
            case 1:
                SearchView.handleClickAction((SearchView) this.payload);
                return;
            case 2:
                {
                    ImpressionTracker tracker = (ImpressionTracker) this.payload;
                    // Skipped entirely once the crash shield has flagged ImpressionTracker; any
                    // failure during flush is handed to the shield rather than rethrown.
                    if (!CrashShieldHandler.isObjectCrashing(ImpressionTracker.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(tracker, "this$0");
                            tracker.flush();
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, ImpressionTracker.class);
                        }
                    }
                    return;
                }
            default:
                ((RefreshController) this.payload).setRefreshing(true);
                return;
        }
    }

}
