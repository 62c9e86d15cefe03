/*
 * Abstract data-binding base for a layout with an entry field, a done button and two scan buttons.
 * The constructor passes the component, root and field count to ViewDataBinding and keeps six of
 * its views as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScanQrLayoutBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static initializer below.
   */
  public static final int zeroValue;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final EditText enterOtp;

  @NonNull
  public final ConstraintLayout enterOtpRL;

  /**
   * Typed as a plain View; the subclass fills it from the iv_top_bar id.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView scanBtn;

  @NonNull
  public final TextView scanFromGallery;

  static {
    zeroValue = 0;
  }

  public ScanQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFriendDesc, ImageView doneBtn, EditText enterOtp, ConstraintLayout enterOtpRL,
      View statusBar, TextView orTV, TextView scanBtn, TextView scanFromGallery, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.enterOtp = enterOtp;
    this.enterOtpRL = enterOtpRL;
    this.statusBar = statusBar;
    this.scanBtn = scanBtn;
    this.scanFromGallery = scanFromGallery;
  }
}
