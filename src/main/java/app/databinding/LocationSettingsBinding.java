/*
 * Holds typed references to the views of a settings screen rooted at a RelativeLayout: radio
 * buttons and groups, bold and regular titles, a switch, text inputs, two spinners and a
 * FrameLayout. A caller builds it by passing every view to the constructor in its fixed parameter
 * order. It keeps the fields declared here, and getRoot returns the root. The @NonNull marks are
 * annotations only, so the constructor itself checks no argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.ChangeLocationView;
import com.google.android.material.textfield.TextInputLayout;

public final class LocationSettingsBinding implements ViewBinding {
  /**
   * The view getRoot returns; code that attaches this screen to a parent uses this layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final ZeroTextViewBold textTitle;

  @NonNull
  public final ZeroTextViewBold textSubtitle;

  @NonNull
  public final ZeroTextView textDescription;

  @NonNull
  public final ZeroTextViewBold titleText;

  /**
   * Uses the platform Switch class rather than a support-library switch.
   */
  @NonNull
  public final Switch switchButton;

  @NonNull
  public final RadioGroup radioLayout;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final RadioButton fifthRadio;

  @NonNull
  public final View firstDivider;

  /**
   * profileText, usernameText and inputDefaultSex are AppCompatEditText views, read and written
   * like any EditText.
   */
  @NonNull
  public final AppCompatEditText profileText;

  @NonNull
  public final AppCompatEditText usernameText;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final RadioGroup radioLayoutThree;

  @NonNull
  public final RadioGroup radioLayoutFour;

  @NonNull
  public final ZeroTextViewBold thirdTitleDesc;

  /**
   * spinner is an AppCompatSpinner while secondSpinner is a plain platform Spinner; both are
   * filled through an Adapter in the same way.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final ZeroTextView fifthTitle;

  @NonNull
  public final ZeroTextView editProfileText;

  @NonNull
  public final ZeroTextView secondTitleDesc;

  @NonNull
  public final ZeroTextView secondaryDesc;

  @NonNull
  public final RadioButton secondTitleFour;

  @NonNull
  public final RadioButton secondTitleFive;

  @NonNull
  public final AppCompatEditText inputDefaultSex;

  @NonNull
  public final FrameLayout frameFragment;

  /**
   * Arguments must come in exactly this order. Many neighbouring parameters share a type
   * (RadioButton, RadioGroup, ZeroTextView, ZeroTextViewBold, AppCompatEditText), so a caller that
   * swaps two of them still compiles but stores the wrong view.
   */
  public LocationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioLayoutOne, @NonNull ZeroTextViewBold textTitle,
      @NonNull ZeroTextViewBold textSubtitle, @NonNull ZeroTextView textDescription,
      @NonNull ChangeLocationView changeLocationLayout, @NonNull ZeroTextViewBold titleText,
      @NonNull Switch switchButton, @NonNull RadioGroup radioLayout,
      @NonNull RadioButton fourthRadio, @NonNull RadioButton fifthRadio,
      @NonNull ZeroTextViewBold secondTitle, @NonNull ZeroTextViewBold firstTitle,
      @NonNull ZeroTextViewBold thirdTitle, @NonNull ZeroTextViewBold fourthTitle,
      @NonNull View firstDivider, @NonNull AppCompatEditText profileText,
      @NonNull AppCompatEditText usernameText, @NonNull TextInputLayout usernameLayout,
      @NonNull RadioGroup radioLayoutTwo, @NonNull RadioGroup radioLayoutThree,
      @NonNull RadioGroup radioLayoutFour,
      @NonNull ZeroTextViewBold thirdTitleDesc, @NonNull AppCompatSpinner spinner,
      @NonNull Spinner secondSpinner, @NonNull ImageView fifthDividerImage,
      @NonNull ZeroTextView fifthTitle, @NonNull ZeroTextView editProfileText,
      @NonNull ZeroTextView secondTitleDesc, @NonNull ZeroTextView primaryDesc,
      @NonNull ZeroTextView secondaryDesc, @NonNull RadioButton secondTitleOne,
      @NonNull RadioButton secondTitleTwo, @NonNull RadioButton secondTitleThree,
      @NonNull RadioButton secondTitleFour, @NonNull RadioButton secondTitleFive,
      @NonNull ZeroTextView defaultSexLabel, @NonNull AppCompatEditText inputDefaultSex,
      @NonNull FrameLayout frameFragment) {
    // Every field is final, so each must be assigned exactly once here; the order of these
    // assignments has no effect.
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDescription = textDescription;
    this.titleText = titleText;
    this.switchButton = switchButton;
    this.radioLayout = radioLayout;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.firstDivider = firstDivider;
    this.profileText = profileText;
    this.usernameText = usernameText;
    this.usernameLayout = usernameLayout;
    this.radioLayoutThree = radioLayoutThree;
    this.radioLayoutFour = radioLayoutFour;
    this.thirdTitleDesc = thirdTitleDesc;
    this.spinner = spinner;
    this.secondSpinner = secondSpinner;
    this.fifthTitle = fifthTitle;
    this.editProfileText = editProfileText;
    this.secondTitleDesc = secondTitleDesc;
    this.secondaryDesc = secondaryDesc;
    this.secondTitleFour = secondTitleFour;
    this.secondTitleFive = secondTitleFive;
    this.inputDefaultSex = inputDefaultSex;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout passed in as rootView.
    return rootView;
  }
}
