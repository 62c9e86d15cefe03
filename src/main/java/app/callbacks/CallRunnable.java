/*
 * Forwards a deep-link string in one of two ways: id 0 posts it to the shared deepLink LiveData,
 * and any other id passes it to the call activity's path handler.
 */
package app.callbacks;

import com.android.zero.callcall.ui.CallCallActivity;

import deeplink.DeepLinkHandler;

import kotlin.jvm.internal.Intrinsics;

public final class CallRunnable implements Runnable {

    public final int id;

    public final String payload;

    public CallRunnable(String payload, int id) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    String url = this.payload;
                    Intrinsics.checkNotNullParameter(url, "$it");
                    // postValue hands the value to the main thread, so this branch can run on any
                    // thread.
                    DeepLinkHandler.deepLink.postValue(url);
                    return;
                }
            default:
                CallCallActivity.Companion.handleDeepLinkPath(this.payload);
                return;
        }
    }

}
