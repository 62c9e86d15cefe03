/*
 * Routes a click to one of four handlers chosen by type. Type 0 dismisses a bottom sheet and then
 * runs its callback's negative action. Type 1 asks a comment widget's presenter for the next page
 * of comments. Type 2 either starts contact sync or requests the contacts permission, depending on
 * whether it is already granted. Any other value sends the language-selection fragment's activity
 * back. target is cast inside each branch, so it must match type.
 */
package app.common.callbacks;

import android.app.AlertDialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.zero.R;
import com.android.zero.feed.data.models.CommentNext;
import com.android.zero.feed.domain.data.CommentWidgetViewConfig;

import app.databinding.LocationSyncBinding;
import app.feed.widget.CommentWidgetView;
import app.onboard.handlers.DismissDialogClickListener;
import app.onboard.handlers.RequestContactsClickListener;
import app.onboard.handlers.SyncContactsFragment;
import app.onboard.language.LanguageSelectionFragment;
import feed.listener.CommentPresenterBase;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Click listener whose {@code type} selects which handler runs for {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 each have their own handler; anything else falls through to the
     * language-screen default.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Stays null unless the widget config has a next-page entry with a URL. It becomes the
        // second argument to loadComments.
        String str = null;

        switch (i) {

            case 0:
                GenericBottomSheet genericBottomSheet = (GenericBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(genericBottomSheet, "this$0");
                // The sheet is dismissed first, so it closes even when no callback is set.
                genericBottomSheet.dismiss();
                GenericBottomSheet.Callback callback = genericBottomSheet.getCallback();
                if (callback != null) {
                    callback.oNegativeClick();
                }
                return;

            case 1:
                CommentWidgetView commentWidgetView = (CommentWidgetView) target;

                Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
                CommentPresenterBase listener = commentWidgetView.getListener();
                if (listener != null) {
                    CommentWidgetViewConfig config = commentWidgetView.getConfig();
                    // Both lookups tolerate a missing config. A null config gives a null parent id
                    // and a null next URL, and loadComments is still called with both.
                    String parentCommentId = config != null ? config.getParentCommentId() : null;
                    CommentWidgetViewConfig config2 = commentWidgetView.getConfig();
                    if (config2 != null) {
                        CommentNext commentNext = config2.getCommentNext();
                        if (commentNext != null) {
                            str = commentNext.getUrl();
                        }
                    }
                    listener.loadComments(parentCommentId, str);
                }
                return;

            case 2:
                SyncContactsFragment syncContactsFragment = (SyncContactsFragment) this.target;

                int DEFAULT_VALUE1 = SyncContactsFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(syncContactsFragment, "this$0");
                // A result of 0 means the permission is granted. That path shows the progress bar,
                // starts the sync and logs a done event whose name depends on whether the fragment
                // was opened from onboarding.
                if (ContextCompat.checkSelfPermission(syncContactsFragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                    LocationSyncBinding locationSyncBinding = syncContactsFragment.binding;
                    if (locationSyncBinding != null) {
                        locationSyncBinding.progressBar.setVisibility(View.VISIBLE);
                        syncContactsFragment.startContactSync();


                        if (syncContactsFragment.getFromOnboarding()) {
                            syncContactsFragment.getEventTracker().logEvent("onb_contacts_done", new HashMap<>());
                        } else {
                            syncContactsFragment.getEventTracker().logEvent("contacts_done", new HashMap<>());
                        }
                    } else {
                        // A null binding means the fragment's view was never bound. The click then
                        // fails with UninitializedPropertyAccessException before any sync starts.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // The permission request is made only while the fragment is attached, because
                    // requesting from a detached fragment throws IllegalStateException.
                    if (syncContactsFragment.isAdded()) {
                        syncContactsFragment.requestPermissions(
                                new String[]{"android.permission.READ_CONTACTS"},
                                syncContactsFragment.getPermissionRequestCode()
                        );
                    }
                    // A dialog builder is stored in permissionDialog. Its OK button is wired to
                    // RequestContactsClickListener and its Skip button to
                    // DismissDialogClickListener. setCancelable(false) blocks back presses and
                    // outside taps, so those two buttons are the only ways to close it.
                    syncContactsFragment.permissionDialog =
                            new AlertDialog.Builder(syncContactsFragment.requireContext())
                                    .setTitle(syncContactsFragment.getString(R.string.contact_permission_required))
                                    .setMessage(syncContactsFragment.getString(R.string.give_contact_permission_next_screen))
                                    .setPositiveButton(syncContactsFragment.getString(R.string.okay), new RequestContactsClickListener(syncContactsFragment))
                                    .setNegativeButton(syncContactsFragment.getString(R.string.skip), new DismissDialogClickListener())
                                    .setCancelable(false);

                }
                return;

            default:
                Fragment languageSelectionFragment = (LanguageSelectionFragment) target;

                int VISIBLE = LanguageSelectionFragment.VISIBLE;

                Intrinsics.checkNotNullParameter(languageSelectionFragment, "this$0");
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                ComponentActivity activity = languageSelectionFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
        }
    }
}
