package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.HomeActivity;
import com.android.zero.R;
import com.android.zero.callcall.ui.CallCallActivity;
import com.android.zero.feed.data.models.PostSeenData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.UserListArgument;
import com.android.zero.onboard.models.LoginUserResponse;
import com.android.zero.onboard.ui.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

import app.databinding.MainActivityBinding2;
import app.databinding.FeedPostBinding;
import app.feed.ui.PostSeenUsersFragment;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import kotlin.text.StringsKt;

import app.utils.AppPreferences;
import app.utils.CommonUtilsKt;
import app.utils.ViewUtilsKt;

/**
 * One observer class for several screens; id decides how owner and the changed value are cast.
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
                    // A null count also shows the badge, displaying "null"; only zero hides it.
                    if (count == null || count.intValue() != 0) {
                        MainActivityBinding2 binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView badge = binding.notificationBadgeCount;
                        Intrinsics.checkNotNullExpressionValue(badge, "binding.notificationBadgeCount");
                        ViewUtilsKt.show(badge);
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
                        // 8 is View.GONE.
                        badge.setVisibility(8);
                    }
                    return;
                }
            case 1:
                {
                    AppCompatDialog dialog = (BottomSheetDialog) this.owner;
                    Boolean dismiss = (Boolean) p1;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Null or false leaves the dialog open.
                    if (dismiss != null && dismiss) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    PostSeenUsersFragment fragment = (PostSeenUsersFragment) this.owner;
                    PostSeenData data = (PostSeenData) p1;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Log.d("TAG", "setUpObserver: " + data);
                    // Loading stops before the null check, so it also stops when data is null.
                    fragment.stopLoading(fragment.progressView);
                    if (data != null) {
                        List<User> users = data.getUsers();
                        if (users != null) {
                            fragment.users.addAll(users);
                        }
                        String next = data.getNext();
                        if (next != null) {
                            fragment.nextUrl = next;
                            int size = fragment.users.size();
                            // keep loading pages while the list is short and the next page is new
                            if (size >= 0 && size < 9 && fragment.nextUrl.length() > 0
                                    && !StringsKt.equals(fragment.lastRequestedUrl, fragment.nextUrl, true)) {
                                fragment.getViewModel().loadUsers(fragment.nextUrl);
                                // Recorded right after the request to stop this observer asking
                                // for the same page again.
                                fragment.lastRequestedUrl = fragment.nextUrl;
                            }
                        }
                        if (data.getNext() == null) {
                            // An empty next URL marks the last page.
                            fragment.nextUrl = "";
                        }
                        FeedPostBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(0);
                        if (tabAt != null) {
                            UserListArgument userListArguments = fragment.userListArguments;
                            if (userListArguments == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userListArguments");
                                throw null;
                            }
                            tabAt.setText(userListArguments.getFirstTabString());
                        }
                        RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The whole list is refreshed, since users were appended.
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    LoginActivity activity = (LoginActivity) this.owner;
                    Resource resource = (Resource) p1;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Resource.Status status = resource.status;
                    switch (status) {
                        case LOADING:
                            // 0 is View.VISIBLE.
                            activity.getBinding().progressBar.setVisibility(0);
                            break;
                        case SUCCESS:
                            {
                                activity.getBinding().progressBar.setVisibility(8);
                                LoginUserResponse response = (LoginUserResponse) resource.data;
                                if (response != null) {
                                    AppPreferences preferences = AppPreferences.INSTANCE;
                                    // Token and user are saved before the activity finishes.
                                    preferences.saveToken(activity, response.getToken());
                                    preferences.saveUser(activity, response.getUser_data(), response.getMultiple());
                                }
                                // Unless the source is the -100001 marker, the caller just
                                // receives RESULT_OK (-1); for that marker the call screen opens
                                // first.
                                if (activity.requestSource != -100001) {
                                    activity.setResult(-1);
                                    activity.finish();
                                } else {
                                    Intent intent = new Intent(activity, CallCallActivity.class);
                                    // The flags replace the task with the call screen.
                                    intent.setFlags(268468224);
                                    activity.startActivity(intent);
                                    activity.setResult(-1);
                                    activity.finish();
                                }
                                // Login analytics are sent after finish is called; finish does not
                                // stop this method.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("method", "TrueCaller");
                                activity.getEventTracker().track("login", map);
                                activity.sendAnalyticsEvent("onb_shuru_login");
                                break;
                            }
                        case ERROR:
                            {
                                activity.getBinding().progressBar.setVisibility(8);
                                String string = activity.getString(R.string.something_went_wrong_retry);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong_retry)");
                                CommonUtilsKt.showShortToast(activity, string);
                                break;
                            }
                        // Any other status changes nothing.
                        default:
                            break;
                    }
                    return;
                }
        }
    }

}
