/*
 * Puts three unrelated callbacks in one class with no state. The role each constant plays depends
 * only on where it is registered, so the three instances behave the same.
 */
package com.android.zero.callcall.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class DynamicLinkListener implements OnSuccessListener, OnCanceledListener, LibraryVersionComponent.VersionExtractor {
    public static final DynamicLinkListener SUCCESS_LISTENER = new DynamicLinkListener();
    public static final DynamicLinkListener CANCEL_LISTENER = new DynamicLinkListener();
    public static final DynamicLinkListener VERSION_EXTRACTOR = new DynamicLinkListener();

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Reports the target SDK level as a decimal string, so 33 becomes "33". Returns an empty
        // string when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        // Only writes a debug log line; the cancelled task gets no retry and no other handling.
        Log.d("startSMSRetrieverClient", "SMS retriever failed");
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        CallCallActivity.handleDynamicLinkPath((PendingDynamicLinkData) obj);
    }
}
