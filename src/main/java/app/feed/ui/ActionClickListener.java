/*
 * Handles a tap with one of three actions picked by a fixed caseId: it opens the author profile of
 * a post through the deep-link handler, returns the profile editor to an empty introduction state,
 * or hides the keyboard of an activity. Both fields are set once in the constructor and read on
 * every click. A wrong pairing of caseId and target therefore fails only when the view is tapped,
 * as a ClassCastException from the cast.
 */
package app.feed.ui;

import android.app.Activity;
import android.view.View;


import com.android.zero.R;
import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.feed.data.models.MediaPostData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.google.android.exoplayer2.Player;

import app.utils.ViewUtilsKt;
import app.onboard.language.EditProfileFragment;
import kotlin.jvm.internal.Intrinsics;
import deeplink.DeepLinkHandler;
import app.utils.LoginNavigator;


/**
 * Click listener whose caseId decides which type target must be: 0 a post, 2 the profile editor,
 * anything else an Activity. Cases 1 (nearby people) and 3 (vaccination alerts) called members
 * and classes that exist nowhere, and no caller passes them; they are left out (README).
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 2 falls to the default branch.
     */
    public final int caseId;
    /**
     * Cast to whatever type the caseId requires; a null target makes the Kotlin null checks in
     * cases 0 and 2 throw.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                MediaPostData mediaPostData = (MediaPostData) obj;
                int i2 = StoryInfoView.lastMissingId;
                Intrinsics.checkNotNullParameter(mediaPostData, "$this_run");
                DeepLinkHandler deepLinkHandler = DeepLinkHandler.INSTANCE;
                User userData = mediaPostData.getUserData();
                // A post without user data still navigates, passing a null user id to
                // getProfileUrl instead of skipping the call.
                deepLinkHandler.openUrl(LoginNavigator.getProfileUrl(userData != null ? userData.getUserId() : null));
                return;
            case 2:
                EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
                int i4 = EditProfileFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                // Clears the field error and username in the view model before the recorder views
                // are reset.
                editProfileFragment.getViewModel().getFieldError().setValue(null);
                editProfileFragment.getViewModel().getUsernameText().setValue(null);
                editProfileFragment.getBinding().recordPrompt.setText(editProfileFragment.getString(R.string.record_your_introduction));
                editProfileFragment.getBinding().audioPlayer.reset();
                AudioViewRecorderContainer audioViewRecorderContainer = editProfileFragment.getBinding().recordAudioUi;
                Intrinsics.checkNotNullExpressionValue(audioViewRecorderContainer, "binding.recordAudioUi");
                ViewUtilsKt.show(audioViewRecorderContainer);
                editProfileFragment.getBinding().recordAudioUi.resetViews();
                // getPlayer can return null here, and then there is no playback to pause.
                Player player = editProfileFragment.getBinding().audioPlayer.getPlayer();
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                View view2 = editProfileFragment.getBinding().removeAudio;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.removeAudio");
                // Gone, not invisible, so the remove button takes no space once there is nothing to remove.
                view2.setVisibility(View.GONE);
                return;
            default:
                ViewUtilsKt.hideKeyboard((Activity) obj);
                return;
        }
    }
}
