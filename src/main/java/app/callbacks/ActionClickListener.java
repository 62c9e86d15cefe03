/*
 * Acts as one click listener for several screens, where actionId picks both the type the stored
 * target is cast to and the action run on click. Ids 0 to 4 serve the vaccination-booking
 * activity, the user list, the feed list, the post-seen users list and the contacts-sync screen.
 * Any other id treats the target as the notifications fragment. A target of the wrong type for its
 * id fails with ClassCastException at click time, and a null target fails the Kotlin null check.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.zero.BookVaccinationActivity;
import com.android.zero.R;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.ui.notifications.NotificationsFragment;

import actions.FragmentActions;

import app.base.BaseActivity;
import app.feed.ui.GuestSheetCallback;
import app.feed.ui.PostSeenUsersFragment;
import app.media.ui.UserListFragment;
import app.onboard.handlers.SyncContactsFragment;

import deeplink.DeepLinkHandler;

import v4.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import data.json.JsonMapper;

import app.common.callbacks.GenericBottomSheet;

import app.utils.ShareUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionId;

    public final Object target;

    /**
     * Both fields are final, so an instance always runs the same action on the same target.
     */
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    BaseActivity activity = (BookVaccinationActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    UserListFragment fragment = (UserListFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // getContext returns null once the fragment is detached; the check below then
                    // throws instead of sharing with no context.
                    Context context = fragment.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ShareUtils.share(context, 0, fragment.getList(), fragment.shareData, false, 8);
                    return;
                }
            case 2:
                {
                    Fragment fragment = (ListFeedFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 3:
                {
                    PostSeenUsersFragment fragment = (PostSeenUsersFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String title = fragment.getString(R.string.guest_user_defination);
                    // The app context must be set in AppContextHolder before this click; if it is
                    // null, the helper throws UninitializedPropertyAccessException.
                    Context appContext = AppContextHolder.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Mode 0 is Context.MODE_PRIVATE. The user JSON stored under user_object
                    // decides which button text the sheet shows.
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences("USER_PREF", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
                    String userJson = sharedPreferences.getString("user_object", "");
                    // A missing or empty string gives no user, so a fresh install with nothing
                    // saved takes the guest branch. Otherwise the JSON is parsed into a User.
                    User user = userJson == null || userJson.length() == 0 ? null
                            : JsonMapper.INSTANCE.fromJson(userJson, User.class);
                    Context context;
                    String positiveText;
                    // guests are offered a free account, signed-in users just an acknowledgement
                    if (user == null) {
                        context = fragment.getContext();
                        // positiveText stays null when the fragment is detached, so the sheet gets
                        // no positive label.
                        positiveText = context == null ? null : context.getString(R.string.create_free_account);
                    } else {
                        context = fragment.getContext();
                        positiveText = context == null ? null : context.getString(R.string.okay);
                    }
                    GuestSheetCallback callback = new GuestSheetCallback(fragment);
                    GenericBottomSheet sheet = new GenericBottomSheet();
                    // The sheet reads its texts from a Bundle nested under the key ARGS. The
                    // subtitle and negative text are set to null.
                    Bundle bundle = new Bundle();
                    Bundle args = new Bundle();
                    args.putString("TITLE_TEXT", title);
                    args.putString("SUBTITLE_TEXT", null);
                    args.putString("POSITIVE_TEXT", positiveText);
                    args.putString("NEGATIVE_TEXT", null);
                    bundle.putBundle("ARGS", args);
                    sheet.setArguments(bundle);
                    sheet.setCallback(callback);
                    // The sheet is shown on the support fragment manager of the activity held in
                    // AppContextHolder. That activity must be a BaseActivity and must already be
                    // set, or the code throws.
                    Context activityContext = AppContextHolder.activityContext;
                    if (activityContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                        throw null;
                    }
                    sheet.show(((BaseActivity) activityContext).getSupportFragmentManager(), "GenericBottomSheet");
                    return;
                }
            case 4:
                {
                    Fragment fragment = (SyncContactsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    DeepLinkHandler urlOpener = DeepLinkHandler.INSTANCE;
                    Context context = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    // Reads the language chosen earlier from PERSIST_PREF, falling back to "en"
                    // when none was saved.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("PERSIST_PREF", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
                    String language = sharedPreferences.getString("SELECTED_LANGUAGE_KEY", "en");
                    Intrinsics.checkNotNull(language);
                    // The language code becomes a path segment before privacy-policy, so the
                    // default gives an /en/privacy-policy path.
                    urlOpener.openUrl("https://app.example/" + language + "/privacy-policy");
                    return;
                }
            default:
                {
                    NotificationsFragment fragment = (NotificationsFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Context context = fragment.getContext();
                    // A detached fragment has no context, so the click is ignored instead of
                    // calling requireActivity, which would throw.
                    if (context != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        FragmentActions.handleClick(context, activity, fragment);
                    }
                    return;
                }
        }
    }

}
