/*
 * Binds the edit-profile form. inflate builds fragment_edit_profile and hands its root to bind,
 * which looks up twenty-three child views by their snake_case ids and passes them, in field order,
 * to the private constructor. The constructor then fills four more fields by copying references it
 * already holds, so each of those pairs is one and the same view: a listener or text set through
 * submitButton lands on editProfileSave. Callers read the public fields once inflate or bind
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.zero.R;
import com.android.zero.common.views.ABEditText;
import com.android.zero.creation.ui.AudioViewRecorderContainer;
import com.android.zero.creation.ui.ExtendedExoPlayerView;

/**
 * View binding of fragment_edit_profile, written from EditProfileFragment and its dispatchers.
 * submitButton, isBusinessCheckbox, addressInput and recordPrompt are the dispatchers' names for
 * editProfileSave, merchantToggleSwitch, editLocation and introTitle.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the inflated root to it, so a different root type
   * throws ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  /**
   * The first twenty-three fields take bind's lookups in this order. The constructor's arguments
   * must match position by position, because many views share a type (ABEditText, SwitchCompat,
   * ImageView), and a swap would still compile.
   */
  @NonNull public final ImageView backButton;
  @NonNull public final TextView editProfileSave;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RelativeLayout profileImageRl;
  @NonNull public final ImageView profileImage;
  @NonNull public final ImageView editProfileImage;
  @NonNull public final ABEditText edtName;
  @NonNull public final ABEditText edtBio;
  @NonNull public final ABEditText edtMobile;
  @NonNull public final ABEditText workYouDo;
  @NonNull public final RadioButton genderMale;
  @NonNull public final RadioButton genderFemale;
  @NonNull public final RadioButton genderOther;
  @NonNull public final TextView displayLocation;
  @NonNull public final TextView changeLocation;
  @NonNull public final ABEditText editLocation;
  @NonNull public final SwitchCompat merchantToggleSwitch;
  @NonNull public final SwitchCompat allowContactSwitch;
  @NonNull public final SwitchCompat showAddressSwitch;
  @NonNull public final TextView introTitle;
  @NonNull public final AudioViewRecorderContainer recordAudioUi;
  @NonNull public final ExtendedExoPlayerView audioPlayer;
  @NonNull public final ImageView removeAudio;
  /**
   * These four are assigned last in the constructor, from the parameters their partners received.
   * Each is therefore the same object as its partner, and any state set through one shows through
   * the other.
   */
  @NonNull public final TextView submitButton;
  @NonNull public final SwitchCompat isBusinessCheckbox;
  @NonNull public final ABEditText addressInput;
  @NonNull public final TextView recordPrompt;

  /**
   * Takes twenty-three views; the four alias fields have no parameter of their own.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView editProfileSave, @NonNull ProgressBar progressBar, @NonNull RelativeLayout profileImageRl, @NonNull ImageView profileImage, @NonNull ImageView editProfileImage, @NonNull ABEditText edtName, @NonNull ABEditText edtBio, @NonNull ABEditText edtMobile, @NonNull ABEditText workYouDo, @NonNull RadioButton genderMale, @NonNull RadioButton genderFemale, @NonNull RadioButton genderOther, @NonNull TextView displayLocation, @NonNull TextView changeLocation, @NonNull ABEditText editLocation, @NonNull SwitchCompat merchantToggleSwitch, @NonNull SwitchCompat allowContactSwitch, @NonNull SwitchCompat showAddressSwitch, @NonNull TextView introTitle, @NonNull AudioViewRecorderContainer recordAudioUi, @NonNull ExtendedExoPlayerView audioPlayer, @NonNull ImageView removeAudio) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editProfileSave = editProfileSave;
    this.progressBar = progressBar;
    this.profileImageRl = profileImageRl;
    this.profileImage = profileImage;
    this.editProfileImage = editProfileImage;
    this.edtName = edtName;
    this.edtBio = edtBio;
    this.edtMobile = edtMobile;
    this.workYouDo = workYouDo;
    this.genderMale = genderMale;
    this.genderFemale = genderFemale;
    this.genderOther = genderOther;
    this.displayLocation = displayLocation;
    this.changeLocation = changeLocation;
    this.editLocation = editLocation;
    this.merchantToggleSwitch = merchantToggleSwitch;
    this.allowContactSwitch = allowContactSwitch;
    this.showAddressSwitch = showAddressSwitch;
    this.introTitle = introTitle;
    this.recordAudioUi = recordAudioUi;
    this.audioPlayer = audioPlayer;
    this.removeAudio = removeAudio;
    // Copying the parameter, rather than doing a second lookup, means an alias can never point at
    // a different view than its partner.
    this.submitButton = editProfileSave;
    this.isBusinessCheckbox = merchantToggleSwitch;
    this.addressInput = editLocation;
    this.recordPrompt = introTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the LinearLayout root, so its
    // XML layout_ sizes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so every entry point yields the same field wiring.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Ids use snake_case except displayLocation, which is camelCase; each R.id name must match the
    // layout exactly, or this class stops compiling.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    TextView editProfileSave = ViewBindings.findChildViewById(rootView, R.id.edit_profile_save);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    RelativeLayout profileImageRl = ViewBindings.findChildViewById(rootView, R.id.profile_image_rl);
    ImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.profile_image);
    ImageView editProfileImage = ViewBindings.findChildViewById(rootView, R.id.edit_profile_image);
    ABEditText edtName = ViewBindings.findChildViewById(rootView, R.id.edt_name);
    ABEditText edtBio = ViewBindings.findChildViewById(rootView, R.id.edt_bio);
    ABEditText edtMobile = ViewBindings.findChildViewById(rootView, R.id.edt_mobile);
    ABEditText workYouDo = ViewBindings.findChildViewById(rootView, R.id.work_you_do);
    RadioButton genderMale = ViewBindings.findChildViewById(rootView, R.id.gender_male);
    RadioButton genderFemale = ViewBindings.findChildViewById(rootView, R.id.gender_female);
    RadioButton genderOther = ViewBindings.findChildViewById(rootView, R.id.gender_other);
    TextView displayLocation = ViewBindings.findChildViewById(rootView, R.id.displayLocation);
    TextView changeLocation = ViewBindings.findChildViewById(rootView, R.id.change_location);
    ABEditText editLocation = ViewBindings.findChildViewById(rootView, R.id.edit_location);
    SwitchCompat merchantToggleSwitch = ViewBindings.findChildViewById(rootView, R.id.merchant_toggle_switch);
    SwitchCompat allowContactSwitch = ViewBindings.findChildViewById(rootView, R.id.allow_contact_switch);
    SwitchCompat showAddressSwitch = ViewBindings.findChildViewById(rootView, R.id.show_address_switch);
    TextView introTitle = ViewBindings.findChildViewById(rootView, R.id.intro_title);
    AudioViewRecorderContainer recordAudioUi = ViewBindings.findChildViewById(rootView, R.id.record_audio_ui);
    ExtendedExoPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, R.id.audio_player);
    ImageView removeAudio = ViewBindings.findChildViewById(rootView, R.id.remove_audio);
    // Argument order follows the constructor's parameters, and the cast assumes a LinearLayout
    // root.
    return new FragmentEditProfileBinding((LinearLayout) rootView, backButton, editProfileSave, progressBar, profileImageRl, profileImage, editProfileImage, edtName, edtBio, edtMobile, workYouDo, genderMale, genderFemale, genderOther, displayLocation, changeLocation, editLocation, merchantToggleSwitch, allowContactSwitch, showAddressSwitch, introTitle, recordAudioUi, audioPlayer, removeAudio);
  }
}
