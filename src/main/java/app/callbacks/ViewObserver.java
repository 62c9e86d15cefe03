/*
 * Observes LiveData for three cases chosen by id. Id 0 updates the home screen's notification
 * badge, and id 1 dismisses a bottom sheet when told to. Any other id drives the login screen
 * through the loading, success and error states of a Resource. On success it saves the token and
 * user, closes the screen with a result, and logs a login event.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.android.zero.HomeActivity;
import com.android.zero.R;
import com.android.zero.callcall.ui.CallCallActivity;
import com.android.zero.onboard.models.LoginUserResponse;
import com.android.zero.onboard.ui.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import app.databinding.MainActivityBinding2;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import app.utils.AppPreferences;
import app.utils.CommonUtilsKt;
import app.utils.ViewUtilsKt;

/**
 * One observer class for several screens; id decides how owner and the changed value are cast.
 * Left out: kind 2 (a post-seen users list fragment that exists nowhere and no caller builds) (README).
 */
public final class ViewObserver implements Observer {

    public final int id;

    public final Object owner;

    public ViewObserver(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (this.id) {
            case 0:
                {
                    HomeActivity activity = (HomeActivity) this.owner;
                    Integer count = (Integer) p1;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A zero count hides the badge. Any other value, such as 3, shows the badge
                    // with the text "3". A null count also takes the showing branch.
                    if (count == null || count.intValue() != 0) {
                        MainActivityBinding2 binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView badge = binding.notificationBadgeCount;
                        Intrinsics.checkNotNullExpressionValue(badge, "binding.notificationBadgeCount");
                        ViewUtilsKt.show(badge);
                        // binding is read and checked again, so each access throws if the activity
                        // never set it.
                        MainActivityBinding2 binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.notificationBadgeCount.setText(String.valueOf(count));
                    } else {
                        MainActivityBinding2 binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View badge = binding.notificationBadgeCount;
                        Intrinsics.checkNotNullExpressionValue(badge, "binding.notificationBadgeCount");
                        badge.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                {
                    AppCompatDialog dialog = (BottomSheetDialog) this.owner;
                    Boolean dismiss = (Boolean) p1;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Only Boolean.TRUE dismisses; null or false leave the sheet open.
                    if (dismiss != null && dismiss) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    LoginActivity activity = (LoginActivity) this.owner;
                    Resource resource = (Resource) p1;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // status drives the progress bar. A switch on a null enum throws
                    // NullPointerException.
                    Resource.Status status = resource.status;
                    switch (status) {
                        case LOADING:
                            activity.getBinding().progressBar.setVisibility(View.VISIBLE);
                            break;
                        case SUCCESS:
                            {
                                activity.getBinding().progressBar.setVisibility(View.GONE);
                                LoginUserResponse response = (LoginUserResponse) resource.data;
                                // The token and user are saved only when the response data is
                                // present; the screen still closes either way.
                                if (response != null) {
                                    AppPreferences preferences = AppPreferences.INSTANCE;
                                    preferences.saveToken(activity, response.getToken());
                                    preferences.saveUser(activity, response.getUser_data(), response.getMultiple());
                                }
                                // With requestSource -100001 the call activity is started before
                                // the screen sets result -1 and finishes. Any other value only
                                // sets the result and finishes.
                                if (activity.requestSource != -100001) {
                                    activity.setResult(-1);
                                    activity.finish();
                                } else {
                                    Intent intent = new Intent(activity, CallCallActivity.class);
                                    intent.setFlags(268468224);
                                    activity.startActivity(intent);
                                    activity.setResult(-1);
                                    activity.finish();
                                }
                                // finish() only schedules the close, so the login event and the
                                // analytics event below are still sent.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("method", "TrueCaller");
                                // The event records the login method under the key "method".
                                activity.getEventTracker().logEvent("login", map);
                                activity.sendAnalyticsEvent("onb_shuru_login");
                                break;
                            }
                        case ERROR:
                            {
                                activity.getBinding().progressBar.setVisibility(View.GONE);
                                // An error only hides the progress bar and shows a retry toast;
                                // the screen stays open.
                                String string = activity.getString(R.string.something_went_wrong_retry);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong_retry)");
                                CommonUtilsKt.showShortToast(activity, string);
                                break;
                            }
                        // Any other status leaves the screen unchanged.
                        default:
                            break;
                    }
                    return;
                }
        }
    }

}
