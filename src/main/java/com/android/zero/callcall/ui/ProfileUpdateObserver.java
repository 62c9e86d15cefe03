/*
 * Routes LiveData updates to one of several screens; kind picks both the type the target is cast
 * to and the handler that runs. Kind 0 forwards a Boolean to CallCallActivity, 1 closes a bottom
 * sheet, 2 refreshes a profile card, 3 fills a live-call profile panel and 4 reacts to a profile
 * save. Every other kind refreshes a ProfileFragment. A kind paired with the wrong target, or a
 * value of the wrong type, fails with ClassCastException at the cast. Case 2 and the default share
 * one rule: rebind only when the posted id names the shown user and that user is the one stored in
 * AppPreferences.
 */
package com.android.zero.callcall.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callcall.timing.LinkDetailFragment;

import app.databinding.ProfileInfoBinding;

import app.feed.widget.ProfileCardView;

import kotlin.jvm.internal.Intrinsics;

import app.live.coroutines.LiveCallFragment;

import app.onboard.language.EditProfileFragment;

import app.resource.Resource;

import app.utils.AnalyticsLogger;
import app.utils.AppPreferences;

import app.utils.CommonUtilsKt;

import com.android.zero.R;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.android.zero.profile.ProfileFragment;
import com.android.zero.profile.ProfileUpdateViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import location.LocationSettingsHelper;

public final class ProfileUpdateObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The pairing of obj with i is not checked here. A wrong pairing only shows up on the first
     * onChanged call.
     */
    public ProfileUpdateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Shared by case 2 and the default branch. It stays null when the shown user is null, and
        // that still matches when there is no stored user or the stored user has a null id.
        String shownUserId = null;
        switch (this.kind) {
            case 0:
                // The raw Boolean, which may be null, goes straight to the activity's handler.
                CallCallActivity.handleCallReceivedState((CallCallActivity) this.target, (Boolean) obj);
                return;
            case 1:
                AppCompatDialog appCompatDialog = (BottomSheetDialog) this.target;
                Boolean bool = (Boolean) obj;
                int noFlag = LinkDetailFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
                // True and false both dismiss the dialog, because the Boolean's value is never
                // used to decide. Only null leaves the dialog open.
                if (bool != null) {
                    bool.booleanValue();
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            case 2:
                ProfileCardView profileCardView = (ProfileCardView) this.target;
                String changedUserId = (String) obj;
                int cardNoValue = ProfileCardView.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileCardView, "this$0");
                User user = profileCardView.getUser();
                // Intrinsics.areEqual counts two nulls as equal, so a card with no user still
                // passes when the posted id is null. Example: a card showing u1 passes on a posted
                // u1, and a posted u2 stops here.
                if (Intrinsics.areEqual(user != null ? user.getUserId() : null, changedUserId)) {
                    AppPreferences appPreferences = AppPreferences.instance;
                    User user2 = appPreferences.getUser();
                    String userId = user2 != null ? user2.getUserId() : null;
                    User user3 = profileCardView.getUser();
                    if (user3 != null) {
                        shownUserId = user3.getUserId();
                    }
                    // Second gate: the card must be showing the signed-in user from
                    // AppPreferences. A card with u1 and a stored user u1 rebinds. A stored user
                    // u2 leaves the card as it was, even though the posted id matched.
                    if (Intrinsics.areEqual(userId, shownUserId)) {
                        // The card takes the stored User object, not anything built from the
                        // posted id. setUser runs first and bindViews redraws afterwards.
                        profileCardView.setUser(appPreferences.getUser());
                        profileCardView.bindViews();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                LiveCallFragment liveCallFragment = (LiveCallFragment) this.target;
                User user4 = (User) obj;
                LiveCallFragment.Companion companion = LiveCallFragment.Companion;
                Intrinsics.checkNotNullParameter(liveCallFragment, "this$0");
                // The user is stored before any null check. A null update therefore clears the
                // fragment's user, and the click listeners below are still wired.
                liveCallFragment.user = user4;
                ProfileInfoBinding profileInfoBinding = liveCallFragment.binding;
                // binding is read again before every use. If it was never set, the first access
                // throws UninitializedPropertyAccessException and nothing after it runs.
                if (profileInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Five areas send their clicks to the fragment itself, which acts as the click
                // listener. This wiring also happens for a null user.
                profileInfoBinding.mediaFrame.setOnClickListener(liveCallFragment);
                ProfileInfoBinding profileInfoBinding2 = liveCallFragment.binding;
                if (profileInfoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileInfoBinding2.contentFrame.setOnClickListener(liveCallFragment);
                ProfileInfoBinding profileInfoBinding3 = liveCallFragment.binding;
                if (profileInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileInfoBinding3.tagRow.setOnClickListener(liveCallFragment);
                ProfileInfoBinding profileInfoBinding4 = liveCallFragment.binding;
                if (profileInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileInfoBinding4.footerRow.setOnClickListener(liveCallFragment);
                ProfileInfoBinding profileInfoBinding5 = liveCallFragment.binding;
                if (profileInfoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileInfoBinding5.actionRow.setOnClickListener(liveCallFragment);
                User user5 = liveCallFragment.user;
                // Everything from here fills the panel and runs only for a non-null user. A null
                // update leaves the earlier texts and image in place.
                if (user5 != null) {
                    ProfileInfoBinding profileInfoBinding6 = liveCallFragment.binding;
                    if (profileInfoBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = profileInfoBinding6.loadingBar;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
                    // Invisible, not gone, so the spinner keeps its space in the layout.
                    view.setVisibility(View.INVISIBLE);
                    ProfileInfoBinding profileInfoBinding7 = liveCallFragment.binding;
                    if (profileInfoBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    profileInfoBinding7.userName.setText(user5.getCapitalName());
                    ProfileInfoBinding profileInfoBinding8 = liveCallFragment.binding;
                    if (profileInfoBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // String.valueOf turns a null callLink into the text "null" instead of
                    // throwing.
                    profileInfoBinding8.locationText.setText(String.valueOf(liveCallFragment.callLink));
                    ProfileInfoBinding profileInfoBinding9 = liveCallFragment.binding;
                    if (profileInfoBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = profileInfoBinding9.locationText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.clink");
                    // setupLinks runs after setText, so it works on the link text that was just
                    // set.
                    LocationSettingsHelper.setupLinks(textView);
                    ProfileInfoBinding profileInfoBinding10 = liveCallFragment.binding;
                    if (profileInfoBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StoryUserImageView storyUserImageView = profileInfoBinding10.userImage;
                    Intrinsics.checkNotNullExpressionValue(storyUserImageView, "binding.userImage");
                    int defaultState = StoryUserImageView.DEFAULT_STATE;
                    storyUserImageView.bindUser(user5, 50, true);
                    ProfileInfoBinding profileInfoBinding11 = liveCallFragment.binding;
                    if (profileInfoBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Four labels reuse the first name. For a first name of Sam, this line reads
                    // "Copy & and save Sam's fixline call link".
                    profileInfoBinding11.detailText.setText("Copy & and save " + user5.getFirstName() + "'s fixline call link");
                    ProfileInfoBinding profileInfoBinding12 = liveCallFragment.binding;
                    if (profileInfoBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    profileInfoBinding12.countText.setText("Connect with " + user5.getFirstName() + " anytime later");
                    ProfileInfoBinding profileInfoBinding13 = liveCallFragment.binding;
                    if (profileInfoBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    profileInfoBinding13.timeText.setText("Save " + user5.getFirstName() + "'s  fixline call link ");
                    ProfileInfoBinding profileInfoBinding14 = liveCallFragment.binding;
                    if (profileInfoBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    profileInfoBinding14.nameText.setText("Save " + user5.getFirstName() + "'s  fixline calllink and call later");
                    // Call buttons are refreshed only for a user who is not live. For a live user,
                    // the buttons already shown stay as they are.
                    if (!user5.isLive()) {
                        liveCallFragment.updateCallButtons();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                Resource resource = (Resource) obj;
                int editNoValue = EditProfileFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                // Three statuses have handlers. Any other status falls to default and changes
                // nothing, so the progress bar keeps its current state.
                Resource.Status status = resource.status;
                switch (status) {
                    case LOADING:
                        editProfileFragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        User user6 = (User) resource.data;
                        // A success without data still restores the buttons below, but it keeps
                        // the old user and does not save anything to preferences.
                        if (user6 != null) {
                            AppPreferences appPreferences2 = AppPreferences.instance;
                            Context requireContext = editProfileFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            // Saved to preferences before the fragment field is replaced, so both
                            // hold the same returned user.
                            appPreferences2.saveUser(requireContext, user6, false);
                            editProfileFragment.user = user6;
                        }
                        editProfileFragment.getBinding().progressBar.setVisibility(View.GONE);
                        editProfileFragment.getBinding().editProfileSave.setEnabled(true);
                        editProfileFragment.getBinding().editProfileSave.setVisibility(View.VISIBLE);
                        // When the fragment is saving, a back press closes the screen. Execution
                        // then goes on, so the update event below is still posted.
                        if (editProfileFragment.isSaving()) {
                            editProfileFragment.requireActivity().onBackPressed();
                        }
                        ProfileUpdateViewModel profileUpdateViewModel = ProfileUpdateViewModel.INSTANCE;
                        MutableLiveData<String> updateEvents = ProfileUpdateViewModel.updateEvents;
                        User editedUser = editProfileFragment.user;
                        // postValue may be called from any thread and delivers later on the main
                        // thread. A null id is posted when the fragment has no user.
                        updateEvents.postValue(editedUser != null ? editedUser.getUserId() : null);
                        editProfileFragment.getEventTracker().logEvent("profiled_edited");
                        break;
                    case ERROR:
                        // An error restores the save button the same way a success does, so the
                        // user can try again. Neither the user nor preferences are touched.
                        editProfileFragment.getBinding().progressBar.setVisibility(View.GONE);
                        editProfileFragment.getBinding().editProfileSave.setEnabled(true);
                        editProfileFragment.getBinding().editProfileSave.setVisibility(View.VISIBLE);
                        Context context = editProfileFragment.getContext();
                        // getContext returns null once the fragment is detached, and then the
                        // toast is skipped.
                        if (context != null) {
                            String string = editProfileFragment.getString(R.string.retry_updating_profile);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.retry_updating_profile)");
                            CommonUtilsKt.showLongToast(context, string);
                        }
                        break;
                    default:
                        break;
                }
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                String changedProfileId = (String) obj;
                int profileNoValue = ProfileFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                User user7 = profileFragment.getUser();
                // Same two-gate rule as case 2. The posted id must match the shown profile, and
                // that profile must be the stored signed-in user; then initUI rebuilds the screen
                // from the stored user.
                if (Intrinsics.areEqual(user7 != null ? user7.getUserId() : null, changedProfileId)) {
                    AppPreferences appPreferences3 = AppPreferences.instance;
                    User user8 = appPreferences3.getUser();
                    String userId2 = user8 != null ? user8.getUserId() : null;
                    User user9 = profileFragment.getUser();
                    if (user9 != null) {
                        shownUserId = user9.getUserId();
                    }
                    if (Intrinsics.areEqual(userId2, shownUserId)) {
                        profileFragment.setUser(appPreferences3.getUser());
                        profileFragment.initUI();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
