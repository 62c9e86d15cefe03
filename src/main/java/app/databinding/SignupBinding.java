/*
 * Abstract ViewDataBinding base for a sign-up screen that keeps in final fields the views a
 * controller reads or drives. These are phone entry with an extension Spinner, name entry, six
 * single-digit code boxes with countdown and retry texts, two social sign-in items, a
 * MotionLayout, a progress bar and a submit image. A concrete subclass finds the views and passes
 * them all, by position, to the single constructor, which keeps the subset declared as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SignupBinding extends ViewDataBinding {

  @NonNull
  public final TextView acceptPolicyText;

  @NonNull
  public final TextView addImageText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ZeroTextView doItLaterText;

  @NonNull
  public final EditText dialerInput;

  @NonNull
  public final Spinner extensionSpinner;

  /**
   * A nested binding over an included item, not a plain view; the subclass builds it with
   * SocialItemBinding.bind.
   */
  @NonNull
  public final SocialItemBinding facebookLogin;

  @NonNull
  public final SocialItemBinding googleSignIn;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout lnDialer;

  @NonNull
  public final EditText nameInput;

  /**
   * One EditText per code digit, otpDigit1 through otpDigit6 in order.
   */
  @NonNull
  public final EditText otpDigit1;

  @NonNull
  public final EditText otpDigit2;

  @NonNull
  public final EditText otpDigit3;

  @NonNull
  public final EditText otpDigit4;

  @NonNull
  public final EditText otpDigit5;

  @NonNull
  public final EditText otpDigit6;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Submitting is done through an ImageView, not a Button; the subclass fills it from its
   * btnSubmit slot.
   */
  @NonNull
  public final ImageView submitButton;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final ZeroTextView tvCountdownTimer;

  @NonNull
  public final ZeroTextView tvRetryOtp;

  @NonNull
  public final ZeroTextViewBold tvTitle;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Many parameters share a type (EditText, LinearLayout, TextView, ZeroTextView), so a subclass
   * that passes two of them out of order still compiles but binds the wrong views. The parameter
   * order also differs from the field order above, so check arguments against this list.
   */
  public SignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptPolicyText, ImageView submitButton, ConstraintLayout bottomSheet,
      ConstraintLayout contentLayout, ZeroTextView doItLaterText, EditText dialerInput,
      EditText nameInput, EditText otpInput, Spinner extensionSpinner,
      SocialItemBinding facebookLogin, SocialItemBinding googleSignIn, TextView instructionText,
      ImageView logoImage, CircleImageView userImage, LinearLayout audioSection,
      LinearLayout lnDialer, LinearLayout lnInfoScreen, LinearLayout lnOTP,
      LinearLayout lnProfileInfo, MotionLayout motionLayout, ProgressBar progressBar,
      LinearLayout separator, LinearLayout contentContainer, TextView addImageText,
      ZeroTextViewBold bottomSheetTitle, TextView tvCalender, TextView dobText,
      ZeroTextView confirmNameText, ZeroTextView tvCountdownTimer, TextView tvExtensionSelector,
      TextView tvNewTitle, EditText otpDigit1, EditText otpDigit2, EditText otpDigit3,
      EditText otpDigit4, EditText otpDigit5, EditText otpDigit6, ZeroTextView tvRetryOtp,
      TextView subtitleText, ZeroTextViewBold tvTitle, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptPolicyText = acceptPolicyText;
    this.addImageText = addImageText;
    this.contentContainer = contentContainer;
    this.doItLaterText = doItLaterText;
    this.dialerInput = dialerInput;
    this.extensionSpinner = extensionSpinner;
    this.facebookLogin = facebookLogin;
    this.googleSignIn = googleSignIn;
    this.instructionText = instructionText;
    this.userImage = userImage;
    this.lnDialer = lnDialer;
    this.nameInput = nameInput;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpDigit5 = otpDigit5;
    this.otpDigit6 = otpDigit6;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.tvCalender = tvCalender;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvRetryOtp = tvRetryOtp;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }
}
