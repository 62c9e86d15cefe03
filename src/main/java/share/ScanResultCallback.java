/*
 * Handles the QR scanner's ScanIntentResult for a ShareDialogFragment owner. The switch has only a
 * default case, so every branch value takes the same path. Empty contents show a cancel Toast or
 * nothing, as the inline comment explains. Present contents become a call_id through
 * DeepLinkHandler.extractId. That id and the raw link go into a new LiveCallFragment, which is
 * added over the activity's content area before the dialog is dismissed.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.journeyapps.barcodescanner.ScanIntentResult;

import app.base.BaseActivity;
import app.live.coroutines.LiveCallFragment;
import deeplink.DeepLinkHandler;
import app.utils.AppInstallChecker;
import v4.AppContextHolder;

/**
 * QR scan result for the scan sheet (ShareDialogFragment): a scanned call link opens the call
 * screen. The merged Facebook login result branch is dropped.
 */
public final class ScanResultCallback implements ActivityResultCallback {
    /**
     * Stored but never compared: the only case is default.
     */
    public final int branch;
    /**
     * Must be a ShareDialogFragment, since it is cast unconditionally on every result.
     */
    public final Object owner;

    public ScanResultCallback(final Object owner, final int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (this.branch) {
            default: {
                final ShareDialogFragment pagerScrollTask = (ShareDialogFragment) this.owner;
                final ScanIntentResult result = (ScanIntentResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScrollTask, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                // With no contents, the returned Intent decides the message. If the Intent is present
                // but lacks the permission extra, nothing is shown.
                if (result.getContents() == null) {
                    final Intent g = result.getOriginalIntent();
                    if (g == null) {
                        Log.d("MainActivity", "Cancelled scan");
                        // Toast duration 1 is Toast.LENGTH_LONG; the same applies to the
                        // permission message below.
                        Toast.makeText(pagerScrollTask.requireContext(), "Cancelled", 1).show();
                        return;
                    }
                    if (g.hasExtra("MISSING_CAMERA_PERMISSION")) {
                        Log.d("MainActivity", "Cancelled scan due to missing camera permission");
                        Toast.makeText(pagerScrollTask.requireContext(), "Cancelled due to missing camera permission", 1).show();
                        return;
                    }
                }
                else {
                    final Context activityContext = AppContextHolder.activityContext;
                    // With no activity context the method throws
                    // UninitializedPropertyAccessException, so no fragment is added and the dialog
                    // is not dismissed.
                    if (activityContext != null) {
                        final FragmentManager supportFragmentManager = ((BaseActivity) activityContext).getSupportFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "ApplicationContext.activ\u2026y).supportFragmentManager");
                        final String callLink = result.getContents();
                        String callId;
                        if (callLink != null) {
                            // Whatever extractId returns, null included, is stored as call_id; the
                            // raw text is also kept as call_link.
                            callId = DeepLinkHandler.INSTANCE.extractId(callLink);
                        }
                        else {
                            callId = null;
                        }
                        final Bundle arguments = new Bundle();
                        arguments.putString("call_id", callId);
                        arguments.putString("call_link", callLink);
                        // The call screen opens with auto_call false, so arguments alone do not
                        // tell it to start calling.
                        arguments.putBoolean("auto_call", false);
                        final LiveCallFragment liveCallFragment = new LiveCallFragment();
                        liveCallFragment.setArguments(arguments);
                        // This add passes a null slide direction and true for the last three
                        // flags, unlike the post screen add elsewhere, which uses BOTTOM_TO_TOP.
                        AppInstallChecker.addFragment(supportFragmentManager, liveCallFragment, android.R.id.content, true, true, null, true);
                        // The dialog is dismissed only after the call fragment has been handed to
                        // the fragment manager, so the scan sheet closes as the call screen
                        // appears.
                        pagerScrollTask.dismiss();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                    throw null;
                }
                // Reached only when contents were null and the returned Intent had no permission
                // extra; the callback returns without logging or a Toast.
                break;
            }
        }
    }
}
