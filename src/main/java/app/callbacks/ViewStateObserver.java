/*
 * One LiveData observer whose kind decides the target's type and its reaction. The reactions are:
 * show or hide the ongoing-call bar, apply a loaded profile to MyCallLinkFragment, revert a link
 * toggle, reload links after a deletion, set a feed-active flag, touch a follow view, or follow
 * the splash onboarding Resource. On onboarding success with a non-empty uid and token, the splash
 * branch stores the uid, the auth token and a first-time flag of false in PERSIST_PREF, then posts
 * a DeferredAction with kind 2 to the main looper. On error, or on success without those fields,
 * it shows a retry dialog and logs onb_first_launch_error. The casts are unchecked, so a
 * mismatched target or value throws ClassCastException.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.feed.widget.DeferredAction;
import app.follow.FollowData;
import app.callcall.timing.LinkDetailFragment;
import app.callcall.timing.MyLinkFragment;
import app.resource.Resource;
import callstate.CallStateHolder;
import android.text.TextUtils;
import app.utils.AppPreferences;
import app.utils.CommonUtilsKt;

import com.android.shuru.live.beforelive.data.CallToUser;
import com.android.zero.HomeActivity;
import com.android.zero.call.MyCallLinkFragment;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.follow_connect.FollowCustomView;
import com.android.zero.onboard.models.OnBoardGuestResponse;
import com.android.zero.onboard.ui.SplashActivity;

public final class ViewStateObserver implements Observer {

    public final Object target;

    public final int kind;

    public ViewStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                Boolean visible = (Boolean) obj;
                if (visible) {
                    activity.binding.ongoingCallBar.setVisibility(View.VISIBLE);
                    // The caller name comes from the CallToUser singleton, not from the observed
                    // value.
                    activity.binding.callerNameText.setText(CallToUser.INSTANCE.getName());
                } else {
                    activity.binding.ongoingCallBar.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                MyCallLinkFragment fragment = (MyCallLinkFragment) target;
                User user = (User) obj;
                // Results arriving after the fragment detaches are ignored.
                if (fragment.isAdded() && user != null) {
                    fragment.setUser(user);
                    fragment.onProfileResponseReceived(user);
                    // Only the signed-in user's own profile is written back to preferences.
                    if (fragment.isAdded() && CommonUtilsKt.isCurrentUser(fragment.requireContext(), user.getUserId())) {
                        AppPreferences.INSTANCE.saveUser(fragment.requireContext(), user, false);
                    }
                }
                break;
            }
            case 2: {
                LinkDetailFragment fragment = (LinkDetailFragment) target;
                Boolean result = (Boolean) obj;
                // A false result flips the switch back to its previous state
                if (result != null && !result) {
                    // The switch is inverted from its current state. For example, if the user
                    // switched it on and the result is false, it goes back to off. Null and true
                    // results leave it alone.
                    fragment.getBinding().activateLinkToggle.setChecked(!fragment.getBinding().activateLinkToggle.isChecked());
                }
                break;
            }
            case 3: {
                MyLinkFragment fragment = (MyLinkFragment) target;
                Boolean deleted = (Boolean) obj;
                if (deleted) {
                    fragment.binding.feedRV.setEmpty();
                    // The list is emptied first, then the first 30 links are reloaded.
                    fragment.binding.feedRV.loadFeed("/v1/link/getMyLinks?count=30");
                    // Resetting the flag lets the next deletion trigger another reload.
                    CallStateHolder.linkDeleted.postValue(Boolean.FALSE);
                }
                break;
            }
            case 4: {
                ListFeedFragment fragment = (ListFeedFragment) target;
                Boolean active = (Boolean) obj;
                fragment.isFeedActive = active;
                break;
            }
            case 5: {
                FollowCustomView view = (FollowCustomView) target;
                FollowData data = (FollowData) obj;
                view.getObserver();
                break;
            }
            default: {
                SplashActivity splash = (SplashActivity) target;
                Resource it = (Resource) obj;

                // A null Resource throws NullPointerException here, before any branch runs.
                switch (it.status) {
                    case LOADING:
                        splash.getBinding().progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        splash.getBinding().progressBar.setVisibility(View.GONE);
                        // TextUtils.isEmpty treats both null and "" as empty, so the uid and the
                        // token must both be present.
                        if (it.data != null && !TextUtils.isEmpty(((OnBoardGuestResponse) it.data).getUid())
                                && !TextUtils.isEmpty(((OnBoardGuestResponse) it.data).getToken())) {
                            splash.setSplashShown(true);
                            String uid = ((OnBoardGuestResponse) it.data).getUid();

                            SharedPreferences prefs = splash.getSharedPreferences("PERSIST_PREF", 0);

                            // commit writes the uid synchronously, while the later edits use
                            // apply, which updates memory at once and writes to disk in the
                            // background.
                            prefs.edit().putString("GUEST_UID_KEY", uid).commit();
                            String token = ((OnBoardGuestResponse) it.data).getToken();

                            prefs = splash.getSharedPreferences("PERSIST_PREF", 0);

                            prefs.edit().putString("GUEST_AUTH_TOKEN", token).apply();
                            prefs = splash.getSharedPreferences("PERSIST_PREF", 0);
                            prefs.edit().putBoolean("PREF_IS_FIRST_TIME", false).apply();
                            // Posting to the main looper runs the deferred action after this
                            // onChanged returns, so the flag and preference edits above are
                            // already in place.
                            new Handler(Looper.getMainLooper())
                                    .post(new DeferredAction(splash, 2));
                        } else {
                            // A success without a usable uid or token is treated like an error: a
                            // retry dialog is shown, the failure event is logged, and the splash
                            // flag is cleared.
                            splash.showRetryDialog();
                            splash.getEventTracker().logEvent("onb_first_launch_error", new HashMap<>());
                            splash.setSplashShown(false);
                        }
                        break;

                    case ERROR:
                        splash.getBinding().progressBar.setVisibility(View.GONE);
                        splash.setSplashShown(false);
                        splash.showRetryDialog();
                        splash.getEventTracker().logEvent("onb_first_launch_error", new HashMap<>());
                        break;

                    // Any other status leaves the screen unchanged.
                    default:
                        break;
                }

                break;
            }
        }
    }
}
