/*
 * Handles a failed task by passing the stored link URL to the stored callback, so the caller still
 * gets a response.
 */
package app.utils;

import com.google.android.gms.tasks.OnFailureListener;

public final class DownloadCallback implements OnFailureListener {
    /**
     * Both fields are typed Object and cast only when a failure arrives; a wrong type raises
     * ClassCastException then, not at construction.
     */
    public final Object callback;
    public final Object payload;

    @Override
    public void onFailure(Exception ignore) {
        kotlin.jvm.functions.Function1 $onResponse = (kotlin.jvm.functions.Function1)this.callback;
        String $linkUrl = (String)this.payload;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $onResponse, "$onResponse");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) $linkUrl, "$linkUrl");
        // The exception is ignored; on failure the callback always gets the original link URL.
        $onResponse.invoke($linkUrl);
    }

    public DownloadCallback(Object callback, Object payload) {
        this.callback = callback;
        this.payload = payload;
    }
}
