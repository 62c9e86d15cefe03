package app.feed.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.android.zero.R;
import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.feed.data.models.MediaPostData;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.android.zero.people.PeopleTabFragment;
import com.android.zero.profile.VaccinationBoolViewModel;
import com.android.zero.vaccination.VaccinationFragment;
import com.android.zero.vaccination.data.UserOperator;
import com.android.zero.vaccination.data.UserPreferenceForVaccine;
import com.google.android.exoplayer2.Player;

import app.utils.AppInstallChecker;
import app.utils.ViewUtilsKt;
import app.databinding.SearchListBinding;
import app.people.near.PeopleNearFragment;
import app.onboard.language.EditProfileFragment;
import app.onboard.language.SaveUserOperatorBlock;
import kotlin.jvm.internal.Intrinsics;
import coroutines.Launcher;
import deeplink.DeepLinkHandler;
import keyboard.KeyboardUtils;
import navigation.LoginNavigator;

import java.util.Objects;

/**
 * Click listener whose caseId decides which type target must be: 0 a post, 1 the nearby-people
 * fragment, 2 the profile editor, 3 the vaccination fragment, anything else an Activity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int caseId;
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
                DeepLinkHandler deepLinkHandler = DeepLinkHandler.Companion;
                User userData = mediaPostData.getUserData();
                // With no user data the deep link is built from a null user id rather than
                // skipped.
                deepLinkHandler.openUrl(LoginNavigator.toDeepLink(userData != null ? userData.getUserId() : null));
                return;
            case 1:
                PeopleNearFragment peopleNearFragment = (PeopleNearFragment) obj;
                int i3 = PeopleNearFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(peopleNearFragment, "this$0");
                FragmentManager supportFragmentManager = peopleNearFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                PeopleTabFragment peopleTabFragment = new PeopleTabFragment(false, null, 3, null);
                peopleTabFragment.setArguments(new Bundle());
                SearchListBinding searchListBinding = peopleNearFragment.binding;
                // An unset binding throws instead of silently dropping the navigation.
                if (searchListBinding != null) {
                    FrameLayout frameLayout = searchListBinding.flContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flContainer");
                    AppInstallChecker.replaceFragment(supportFragmentManager, peopleTabFragment, frameLayout, true, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
                int i4 = EditProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                // Clearing the stored audio first keeps the view model from holding a file the UI
                // no longer shows.
                editProfileFragment.getViewModel().audioFile.setValue(null);
                editProfileFragment.getViewModel().audioPath.setValue(null);
                editProfileFragment.getBinding().recordPrompt.setText(editProfileFragment.getString(R.string.record_your_introduction));
                editProfileFragment.getBinding().audioPlayer.reset();
                AudioViewRecorderContainer audioViewRecorderContainer = editProfileFragment.getBinding().recordAudioUi;
                Intrinsics.checkNotNullExpressionValue(audioViewRecorderContainer, "binding.recordAudioUi");
                ViewUtilsKt.show(audioViewRecorderContainer);
                editProfileFragment.getBinding().recordAudioUi.resetViews();
                // Playback is paused only when a player exists; the view may not have created one
                // yet.
                Player player = editProfileFragment.getBinding().audioPlayer.getPlayer();
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                View view2 = editProfileFragment.getBinding().removeAudio;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.removeAudio");
                // 8 is View.GONE, so the remove button takes no space once there is nothing to
                // remove.
                view2.setVisibility(8);
                return;
            case 3:
                VaccinationFragment vaccinationFragment = (VaccinationFragment) obj;
                VaccinationFragment.Companion companion = VaccinationFragment.Companion;
                Intrinsics.checkNotNullParameter(vaccinationFragment, "this$0");
                UserOperator userOperator = vaccinationFragment.userOperator;
                if (userOperator != null) {
                    // The checkbox value is copied into the operator before it is persisted, so
                    // both saves below see it.
                    userOperator.setDisableAlerts(vaccinationFragment.getBinding().disableAlerts.isChecked());
                }
                FragmentActivity activity = vaccinationFragment.getActivity();
                if (activity != null) {
                    UserPreferenceForVaccine userPreferenceForVaccine = UserPreferenceForVaccine.INSTANCE;
                    UserOperator currentOperator = vaccinationFragment.userOperator;
                    // Throws if userOperator is null while an activity is attached, even though
                    // the line above tolerated null.
                    Intrinsics.checkNotNull(currentOperator);
                    userPreferenceForVaccine.updateData(activity, currentOperator);
                }
                VaccinationBoolViewModel viewModel = vaccinationFragment.getViewModel();
                UserOperator savedOperator = vaccinationFragment.userOperator;
                Objects.requireNonNull(viewModel);
                // The save runs in the view model scope, so it is cancelled when the view model is
                // cleared rather than when the fragment goes away.
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveUserOperatorBlock(savedOperator, viewModel, null), 3, null);
                return;
            default:
                KeyboardUtils.hideKeyboard((Activity) obj);
                return;
        }
    }
}
