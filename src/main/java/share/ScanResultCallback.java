package share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.facebook.login.n_2;

import k7.r_2;

import app.base.BaseActivity;
import app.live.coroutines.LiveCallFragment;
import deeplink.DeepLinkHandler;
import app.utils.AppInstallChecker;
import v4.AppContextHolder;

/**
 * One class serves two owners. branch picks the cast and the handler, so each branch must be
 * constructed with its matching owner type.
 */
public final class ScanResultCallback implements ActivityResultCallback {
    public final int branch;
    public final Object owner;

    public ScanResultCallback(final Object owner, final int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (this.branch) {
            // Any branch other than 0 passes the ActivityResult unchanged to the owner callback.
            default: {
                final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.owner;
                final ActivityResult activityResult = (ActivityResult) o;
                // triggers class initialization
                final int clinit = n_2.j;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(activityResult);
                return;
            }
            case 0: {
                final PagerScrollTask pagerScrollTask = (PagerScrollTask) this.owner;
                final r_2 result = (r_2) o;
                // triggers class initialization
                final int clinit = PagerScrollTask.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScrollTask, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                // With no a_5, the returned Intent decides the message. If the Intent is present
                // but lacks the permission extra, nothing is shown.
                if (result.a_5 == null) {
                    final Intent g = result.g;
                    if (g == null) {
                        Log.d("MainActivity", "Cancelled scan");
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
                    // Requires the current activity context to be a BaseActivity. A null context
                    // ends in the throwing branch below.
                    final Context activityContext = AppContextHolder.activityContext;
                    if (activityContext != null) {
                        final FragmentManager supportFragmentManager = ((BaseActivity) activityContext).getSupportFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "ApplicationContext.activ\u2026y).supportFragmentManager");
                        final String callLink = result.a_5;
                        String callId;
                        // callId stays null when there is no link, but both keys are still put
                        // into the arguments.
                        if (callLink != null) {
                            callId = DeepLinkHandler.Telemetry.getCallId(callLink);
                        }
                        else {
                            callId = null;
                        }
                        final Bundle arguments = new Bundle();
                        arguments.putString("call_id", callId);
                        arguments.putString("call_link", callLink);
                        arguments.putBoolean("auto_call", false);
                        final LiveCallFragment liveCallFragment = new LiveCallFragment();
                        liveCallFragment.setArguments(arguments);
                        AppInstallChecker.addFragment(supportFragmentManager, liveCallFragment, android.R.id.content, true, false, null, true, 16);
                        // The owner is dismissed only after the call fragment has been added.
                        pagerScrollTask.dismiss();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                    throw null;
                }
                break;
            }
        }
    }
}
