/*
 * Binds a login layout whose root is a LinearLayout holding two ZeroTextViewBold buttons. bind
 * looks up login_cta and then signINCTA under rootView, stops at the first one missing, and throws
 * a NullPointerException naming its resource. Otherwise it casts rootView to LinearLayout and
 * builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZeroTextViewBold loginButton;

  @NonNull
  public final ZeroTextViewBold signInButton;

  @NonNull
  public final ZeroTextViewBold loginCta;

  @NonNull
  public final ZeroTextViewBold signINCTA;

  public LoginBinding(@NonNull LinearLayout rootView, @NonNull ZeroTextViewBold loginButton,
      @NonNull ZeroTextViewBold signInButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signInButton = signInButton;
    // loginCta and signINCTA are second names for the same two views as loginButton and
    // signInButton.
    this.loginCta = loginButton;
    this.signINCTA = signInButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_cta;
      ZeroTextViewBold loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signINCTA;
      ZeroTextViewBold signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; this can only happen
      // after both lookups have passed.
      return new LoginBinding((LinearLayout) rootView, loginButton, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
